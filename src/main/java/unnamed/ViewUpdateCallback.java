/*
 * An Observer for a Top100Fragment whose behavior is chosen by caseId at construction: 0 handles
 * an error message, 1 redraws the adapter's rows, 2 shows a date and 3 a country name. Each case
 * casts the value to String and target to Top100Fragment, so pairing a caseId with another value
 * or target type throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import mix.mixupload.presentation.main.genre.SelectableWhiteItemView;
import androidx.lifecycle.Observer;

public final class ViewUpdateCallback implements Observer<Object> {
    public final int caseId;
    public final Object target;

    public ViewUpdateCallback(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.caseId) {
            // Case 0 has three outcomes. An empty string hides the error layout. A non-empty
            // string while the adapter has items hides the layout and shows a message. A non-empty
            // string with an empty adapter, such as "Network error" with zero items, goes into
            // errorTextView, and the layout is made visible.
            case 0:
                String str = (String) obj;
                Top100Fragment errorFragment = (Top100Fragment) this.target;
                if (str.length() == 0) {
                    ((LinearLayout) errorFragment.findCachedView(ViewIds.errorLayout)).setVisibility(View.GONE);
                    return;
                }
                // When the list shows tracks, the message goes to a toast instead of the inline
                // layout. If either context is null, it is dropped.
                if (Top100Fragment.getAdapter(errorFragment).getItemCount() != 0) {
                    ((LinearLayout) errorFragment.findCachedView(ViewIds.errorLayout)).setVisibility(View.GONE);
                    Context context = errorFragment.getContext();
                    if (context != null) {
                        context = context.getApplicationContext();
                        if (context != null) {
                            ViewExtensionsKt.showMessage(context, str);
                            return;
                        }
                        return;
                    }
                    return;
                }
                ((TextView) errorFragment.findCachedView(ViewIds.errorTextView)).setText(str);
                ((LinearLayout) errorFragment.findCachedView(ViewIds.errorLayout)).setVisibility(View.VISIBLE);
                return;
            case 1:
                String str2 = (String) obj;
                Top100Fragment queryFragment = (Top100Fragment) this.target;
                // The rows are drawn again.
                Top100Fragment.getAdapter(queryFragment).notifyDataSetChanged();
                return;
            // Cases 2 and 3 pass the string straight to the date view and to the country TextView;
            // a null value is handed to those setters unchanged.
            case 2:
                String str3 = (String) obj;
                Top100Fragment dateFragment = (Top100Fragment) this.target;
                ((SelectableWhiteItemView) dateFragment.findCachedView(ViewIds.dateView)).setTextValue(str3);
                return;
            case 3:
                String str4 = (String) obj;
                Top100Fragment countryFragment = (Top100Fragment) this.target;
                ((TextView) countryFragment.findCachedView(ViewIds.countryTextView)).setText(str4);
                return;
            // Any other caseId reaches throw null, which raises a NullPointerException.
            default:
                throw null;
        }
    }
}
