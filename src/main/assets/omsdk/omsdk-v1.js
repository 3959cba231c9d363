/* Placeholder for the IAB Open Measurement SDK script (not served). It measures nothing; it only
   marks that the script was injected into the ad's page. */
window.omsdkPlaceholder = { loaded: true };
