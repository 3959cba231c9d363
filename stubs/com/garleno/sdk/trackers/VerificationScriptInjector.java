/* Stand-in for a class of the Garleno ad SDK that the first commit does not hold: the members that
 * com.garleno.sdk.trackers.OmSdkTracker calls, written from that caller. */
package com.garleno.sdk.trackers;

import com.iab.omid.library.youappi.adsession.VerificationScriptResource;

import java.util.List;

public class VerificationScriptInjector {
    /** Adds one script tag per verification resource, before </body> when there is one, else at the end. */
    public String injectVerificationScripts(List<VerificationScriptResource> resources, String html) {
        StringBuilder tags = new StringBuilder();
        for (VerificationScriptResource resource : resources) {
            tags.append("<script type=\"text/javascript\" src=\"").append(resource.getResourceUrl()).append("\"></script>");
        }
        int body = html.toLowerCase().lastIndexOf("</body>");
        if (body < 0) {
            return html + tags;
        }
        return html.substring(0, body) + tags + html.substring(body);
    }
}
