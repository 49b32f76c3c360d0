package unnamed;

import android.net.Uri;

/**
 * Stands in for the Facebook SDK's ShareLinkContent: a link to share and the quote shown with it,
 * as its Builder fills them.
 */
public final class ShareLinkContent {
    public final Uri contentUrl;
    public final String quote;

    private ShareLinkContent(Builder builder) {
        this.contentUrl = builder.contentUrl;
        this.quote = builder.j;
    }

    public static final class Builder {
        public Uri contentUrl;
        /** The quote. */
        public String j;

        public ShareLinkContent build() {
            return new ShareLinkContent(this);
        }
    }
}
