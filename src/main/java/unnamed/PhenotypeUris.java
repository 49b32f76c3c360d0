/*
 * Builds content URIs for Phenotype keys under one fixed authority and caches each by key in a
 * shared ArrayMap.
 */
package unnamed;

import android.net.Uri;

import androidx.collection.ArrayMap;

public final class PhenotypeUris {
	public static final ArrayMap<String, Uri> uriCache;

	static {
		uriCache = new ArrayMap<>();
	}

	/**
	 * synchronized because ArrayMap is not thread-safe and every caller shares the one cache.
	 */
	public static synchronized Uri getPhenotypeUri(String key) {
		Uri uri = (Uri) uriCache.get(key);
		if (uri == null) {
			// The key is percent-encoded first, so characters such as '/' or spaces become one
			// path segment.
			String encoded = String.valueOf(Uri.encode(key));
			// An empty encoded key yields the bare base URI; otherwise the encoded key is
			// appended.
			String uriString = encoded.length() != 0
					? "content://com.google.android.gms.phenotype/".concat(encoded)
					: new String("content://com.google.android.gms.phenotype/");
			uri = Uri.parse(uriString);
			uriCache.put(key, uri);
		}

		return uri;
	}
}
