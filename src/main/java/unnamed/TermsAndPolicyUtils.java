package unnamed;

import android.content.Context;
import android.widget.TextView;

import mix.mixupload.R;

/**
 * The line under a purchase button naming the terms of use and the privacy policy.
 */
public final class TermsAndPolicyUtils {
    private TermsAndPolicyUtils() {
    }

    public static void setTermsAndPolicy(TextView textView, Context context) {
        textView.setText(context.getString(R.string.terms_of_use) + " · " + context.getString(R.string.privacy_policy));
    }
}
