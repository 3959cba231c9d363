/*
 * Single shared object that drives OM SDK measurement for one ad at a time. It starts a native
 * video or WebView session, forwards playback events and impressions, and finishes the session.
 * The current session and its video events object live in two fields shared by every method, so
 * calls must follow the order start, then events, then end. A new start overwrites the fields.
 * Each public operation catches exceptions and reports them to the listener as tracking errors
 * instead of throwing. For HTML ads, injectOmsdkScript rewrites the caller's markup in place to
 * add the OM SDK and WebView verification scripts.
 */
package com.garleno.sdk.trackers;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.youappi.Omid;
import com.iab.omid.library.youappi.ScriptInjector;
import com.iab.omid.library.youappi.adsession.AdEvents;
import com.iab.omid.library.youappi.adsession.AdSession;
import com.iab.omid.library.youappi.adsession.VerificationScriptResource;
import com.iab.omid.library.youappi.adsession.video.Position;
import com.iab.omid.library.youappi.adsession.video.VastProperties;
import com.iab.omid.library.youappi.adsession.video.VideoEvents;
import com.garleno.sdk.AdEventHelper;
import com.garleno.sdk.LogLevel;
import com.garleno.sdk.logic.IAdEventListener;
import com.garleno.sdk.logic.model.LogEvent;
import com.garleno.sdk.net.model.AdItem;
import com.garleno.sdk.net.model.SdkEvent;
import com.garleno.sdk.net.model.VastError;
import com.garleno.sdk.utils.LogTag;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OmSdkTracker
{
	/**
	 * Returns the one instance created when the class loads.
	 */
	public static OmSdkTracker getInstance()
	{
		return INSTANCE;
	}

	public boolean isEnabled()
	{
		return true;
	}

	@Nullable
	public String getOmsdkVersion()
	{
		return Omid.getVersion();
	}

	public void sendVideoLoaded(@NonNull Context context, @Nullable Integer skipOffsetSeconds, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		VastProperties vastProperties;
		// With an offset such as 5, the video is reported as skippable after 5 seconds. Both
		// branches mark it autoplay and standalone.
		if(skipOffsetSeconds != null)
		{
			vastProperties = VastProperties.createVastPropertiesForSkippableVideo(skipOffsetSeconds, true, Position.STANDALONE);
		}
		else
		{
			vastProperties = VastProperties.createVastPropertiesForNonSkippableVideo(true, Position.STANDALONE);
		}

		try
		{
			// Needs mVideoSession set by startVideoTracking. When it is null, the resulting
			// exception is caught and logged.
			mVideoSession.loaded(vastProperties);
		}
		catch (Exception e)
		{
			// A null offset is formatted as the text null.
			logTrackingError(context, String.format(Locale.US, "Failed sending video loaded event with skip offset: %d", skipOffsetSeconds), e, adItem, eventListener);
		}
	}

	public void sendImpression(@NonNull Context context, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			// Builds a fresh AdEvents from the current session on each call. With no session this
			// fails and is logged.
			AdEvents.createAdEvents(mAdSession).impressionOccurred();
		}
		catch (Exception e)
		{
			logTrackingError(context, "Failed sending impression event", e, adItem, eventListener);
		}
	}

	public void startVideoTracking(@NonNull View adView, @NonNull MediaPlayer mediaPlayer, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			// Only vendors tagged for native video are included.
			List<VerificationScriptResource> verificationScriptResources = buildVerificationList(adItem, AdItem.VerificationEnvironment.NativeVideo);
			// If session creation throws, both fields keep their previous values.
			mAdSession = AdSessionFactory.createNativeAdSession(adView, verificationScriptResources, null);
			// The video events object is bound to the session before start() is called.
			mVideoSession = VideoEvents.createVideoEvents(mAdSession);
			mAdSession.start();
		}
		catch (Exception e)
		{
			logTrackingError(adView.getContext(), "Failed to start tracking video", e, adItem, eventListener);
		}
	}

	public void endVideoTracking(@NonNull Context context, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			if(mAdSession != null)
			{
				// The session is finished before the field is cleared. The null check makes a
				// second end call do nothing.
				mAdSession.finish();
				mAdSession = null;
			}

			if(mVideoSession != null)
			{
				// The video events object has nothing to finish, so it is only dropped.
				mVideoSession = null;
			}
		}
		catch (Exception e)
		{
			logTrackingError(context, "Failed to end video tracking", e, adItem, eventListener);
		}
	}

	public void startWebViewTracking(@NonNull WebView webView, @NonNull List<View> obstructionViews, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			// WebView sessions have no video events, so mVideoSession is left as it was.
			mAdSession = AdSessionFactory.createWebViewAdSession(webView, obstructionViews, null);
			mAdSession.start();
		}
		catch (Exception e)
		{
			logTrackingError(webView.getContext(), "Failed to start tracking WebView", e, adItem, eventListener);
		}
	}

	public void endWebViewTracking(@NonNull Context context, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			if(mAdSession != null)
			{
				// Same finish-then-clear order as the video path, so repeated calls are harmless.
				mAdSession.finish();
				mAdSession = null;
			}
		}
		catch (Exception e)
		{
			logTrackingError(context, "Failed to end WebView tracking", e, adItem, eventListener);
		}
	}

	public void trackVideoEvent(@NonNull Context context, @NonNull MediaPlayer mediaPlayer, @NonNull SdkEvent sdkEvent, boolean isMuted, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			// Events with no case here, such as CreativeView, Click or Close, are ignored
			// silently.
			switch (sdkEvent)
			{
				case Start:
					// MediaPlayer gives milliseconds and the session takes seconds. Volume is 0 when
					// muted and 1 otherwise.
					mVideoSession.start(mediaPlayer.getDuration() / 1000f, isMuted ? 0 : 1);
					break;
				case Complete:
					mVideoSession.complete();
					break;
				case FirstQuartile:
					mVideoSession.firstQuartile();
					break;
				case MidPoint:
					mVideoSession.midpoint();
					break;
				case ThirdQuartile:
					mVideoSession.thirdQuartile();
					break;
				case Resume:
					mVideoSession.resume();
					break;
				case Pause:
					mVideoSession.pause();
					break;
				// Both events report volume from isMuted rather than from the event itself, so
				// Mute with isMuted true sends 0.
				case Mute:
				case UnMute:
					mVideoSession.volumeChange(isMuted ? 0 : 1);
					break;
				case Skip:
					mVideoSession.skipped();
					break;
				case Impression:
					// sendImpression catches its own failures, so none reach the catch below.
					sendImpression(context, adItem, eventListener);
					break;
			}
		}
		catch (Exception e)
		{
			logTrackingError(context, String.format("Failed reporting event: %s", sdkEvent.getEvent()), e, adItem, eventListener);
		}
	}

	public void injectOmsdkScript(@NonNull Context context, @NonNull StringBuilder adHtml, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		try
		{
			String omsdkScript = OmSdkScriptLoader.loadOmsdkScript(context);
			// The OM SDK script is injected first, and the verification scripts go into that
			// result.
			String htmlWithOmsdkScript = ScriptInjector.injectScriptContentIntoHtml(omsdkScript, adHtml.toString());
			List<VerificationScriptResource> verificationScriptResources = buildVerificationList(adItem, AdItem.VerificationEnvironment.WebView);

			String htmlWithAllScripts = new VerificationScriptInjector().injectVerificationScripts(verificationScriptResources, htmlWithOmsdkScript);
			// The builder is cleared only after every step has succeeded, so any failure leaves
			// the caller's HTML unchanged.
			adHtml.setLength(0);
			adHtml.append(htmlWithAllScripts);
		}
		catch (Exception e)
		{
			logTrackingError(context, "Failed injecting OMSDK JS library", e, adItem, eventListener);
		}
	}

	@NonNull
	private List<VerificationScriptResource> buildVerificationList(@NonNull AdItem adItem, @NonNull AdItem.VerificationEnvironment verificationEnvironment) throws MalformedURLException
	{
		ArrayList<VerificationScriptResource> verifications = new ArrayList<>();

		// A null vendor list gives an empty result.
		List<AdItem.VerificationVendor> verificationVendors = adItem.getVerificationVendors();
		if(verificationVendors != null)
		{
			for(AdItem.VerificationVendor vendor: verificationVendors)
			{
				if(verificationEnvironment == vendor.getEnvironment())
				{
					String params = vendor.getParams();
					VerificationScriptResource verificationScriptResource;
					// Null or empty parameters both pick the variant without parameters.
					if(params == null || params.isEmpty())
					{
						// A malformed vendor URL throws and abandons the whole list. Each caller
						// catches and logs this.
						verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithoutParameters(vendor.getKey(), new URL(vendor.getUrl()));
					}
					else
					{
						verificationScriptResource = VerificationScriptResource.createVerificationScriptResourceWithParameters(vendor.getKey(), new URL(vendor.getUrl()), params);
					}

					verifications.add(verificationScriptResource);
				}
			}
		}

		return verifications;
	}

	private void logTrackingError(@NonNull Context context, @NonNull String message, @NonNull Exception e, @NonNull AdItem adItem, @NonNull IAdEventListener eventListener)
	{
		// Failures are logged at Info level and tagged as a VAST tracking error, with the ad and
		// context attached.
		eventListener.logWithContext(new LogEvent.LogEventBuilder(LogLevel.Info, TAG)
				.setAdItem(adItem)
				.setVastError(VastError.TrackingError)
				.setException(e)
				.setMessage(message)
				.setContext(context)
				.build());
	}

	private static final String TAG = LogTag.fromClass(OmSdkTracker.class);
	private static final OmSdkTracker INSTANCE = new OmSdkTracker();

	private final AdEventHelper adEventHelper = new AdEventHelper();
	/**
	 * Current session, or null when none is active.
	 */
	private AdSession mAdSession;
	/**
	 * Video events for the current native session. It stays null for WebView sessions started
	 * first.
	 */
	private VideoEvents mVideoSession;

	/**
	 * Private so the shared instance is the only one.
	 */
	private OmSdkTracker()
	{
	}
}
