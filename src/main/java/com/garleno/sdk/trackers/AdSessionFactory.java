/*
 * Builds OM SDK ad sessions for either a native view or an HTML WebView. Both paths first make
 * sure the OM SDK is active, then build a session configuration and context. They then hand these
 * to startSession, which creates the session, registers the ad view and adds friendly
 * obstructions. The native path also loads the bundled OM SDK script and passes verification
 * resources, while the WebView path passes caller-supplied obstruction views instead. Sessions
 * come back unstarted, so the caller must call start() on them.
 */
package com.garleno.sdk.trackers;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.iab.omid.library.youappi.Omid;
import com.iab.omid.library.youappi.adsession.AdSession;
import com.iab.omid.library.youappi.adsession.AdSessionConfiguration;
import com.iab.omid.library.youappi.adsession.AdSessionContext;
import com.iab.omid.library.youappi.adsession.Owner;
import com.iab.omid.library.youappi.adsession.Partner;
import com.iab.omid.library.youappi.adsession.VerificationScriptResource;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public class AdSessionFactory
{
	@NonNull
	public static AdSession createNativeAdSession(@NonNull View adView, @NonNull List<VerificationScriptResource> verificationScriptResources, @Nullable String customReferenceData) throws IOException
	{
		Context context = adView.getContext();
		// Activation must happen before any session is created. A refused activation throws a
		// RuntimeException out to the caller.
		verifyOmsdkVersion(context);
		Owner creativeType = Owner.NATIVE;
		// The same owner is passed for both impressions and video events, so the native side
		// reports both. The false flag leaves verification scripts unisolated.
		AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(creativeType, creativeType, false);
		// An unreadable asset throws IOException here, before any session exists.
		String omsdkScript = OmSdkScriptLoader.loadOmsdkScript(context);
		Partner partner = createPartner();
		AdSessionContext adSessionContext = AdSessionContext.createNativeAdSessionContext(partner, omsdkScript, verificationScriptResources, customReferenceData);
		// Native sessions are given no friendly obstructions.
		return startSession(adSessionConfiguration, adSessionContext, adView, Collections.emptyList());
	}

	@NonNull
	public static AdSession createWebViewAdSession(@NonNull WebView webView, @NonNull List<View> obstructionViews, @Nullable String customReferenceData)
	{
		verifyOmsdkVersion(webView.getContext());
		// The native side owns impressions, while video events have no owner because the HTML
		// content plays no native video.
		AdSessionConfiguration adSessionConfiguration = AdSessionConfiguration.createAdSessionConfiguration(Owner.NATIVE, Owner.NONE, false);
		Partner partner = createPartner();
		AdSessionContext adSessionContext = AdSessionContext.createHtmlAdSessionContext(partner, webView, customReferenceData);
		return startSession(adSessionConfiguration, adSessionContext, webView, obstructionViews);
	}

	private static AdSession startSession(@NonNull AdSessionConfiguration adSessionConfiguration,
	                                      @NonNull AdSessionContext adSessionContext,
	                                      @NonNull View adView,
	                                      @NonNull List<View> obstructionViews)
	{
		AdSession adSession = AdSession.createAdSession(adSessionConfiguration, adSessionContext);
		// The ad view is registered before the obstructions, so they are recorded against this
		// session's view.
		adSession.registerAdView(adView);
		registerFriendlyViews(adSession, obstructionViews);
		return adSession;
	}

	private static Partner createPartner()
	{
		// Every session is created with this same fixed partner name and version.
		return Partner.createPartner("ExamplePartner", "5.0.1");
	}

	// Activates OM SDK if it is not active yet; fails when activation is refused.
	private static void verifyOmsdkVersion(@NonNull Context context)
	{
		if(!Omid.isActive())
		{
			// Passes the library's own reported version as the API version to activate with.
			if(!Omid.activateWithOmidApiVersion(Omid.getVersion(), context))
			{
				throw new RuntimeException("Versions are incompatible");
			}
		}
	}

	private static void registerFriendlyViews(@NonNull AdSession adSession, @NonNull List<View> obstructionViews)
	{
		// An empty list adds no obstructions.
		for(View view: obstructionViews)
		{
			adSession.addFriendlyObstruction(view);
		}
	}
}
