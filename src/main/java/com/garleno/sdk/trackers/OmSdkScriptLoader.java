/*
 * Reads the bundled OM SDK JavaScript from the app's assets into a string. Both native sessions
 * and HTML injection use this text.
 */
package com.garleno.sdk.trackers;

import android.content.Context;

import androidx.annotation.NonNull;

import com.garleno.sdk.utils.StreamUtils;

import java.io.IOException;
import java.io.InputStream;

public class OmSdkScriptLoader
{
	@NonNull
	public static String loadOmsdkScript(@NonNull Context context) throws IOException
	{
		return readAssetText(context, "omsdk/omsdk-v1.js");
	}

	@NonNull
	private static String readAssetText(@NonNull Context context, @NonNull String filename) throws IOException
	{
		InputStream is = null;
		try
		{
			is = context.getAssets().open(filename);
			return StreamUtils.readToString(is);
		}
		finally
		{
			// If open() throws, is stays null and nothing is closed. Any IOException from open,
			// read or close reaches the caller.
			if (is != null)
			{
				is.close();
			}
		}
	}
}
