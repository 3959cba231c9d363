package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the single key "isInstalled"; the field mirrors the same value.
 */
public final class InstalledStateJson extends JSONObject {
	public final boolean installed;

	public InstalledStateJson(boolean installed) throws JSONException {
		super();
		this.installed = installed;
		put("isInstalled", installed);
	}
}
