/*
 * Fills two text views of MyProfileFragment from each PremiumInfo the observer receives: one with
 * the plan end line and one with the usage summary.
 */
package unnamed;

import android.widget.TextView;

import mix.mixupload.R;
import androidx.lifecycle.Observer;

/** Класс Premium info observer показывает дату окончания платного плана и сведения об использовании
 * @param <T> - Тип данных*/
public final class PremiumInfoObserver<T> implements Observer {
    public final MyProfileFragment fragment;
    @Override
    public void a(Object t) {
        PremiumInfo premiumInfo = (PremiumInfo) t;
        TextView premiumEndsDateTextView = (TextView) fragment.findViewCached(ViewIds.premiumEndsDateTextView);
        // If Oya.a returns true for "pro", the pro end-date text with getEndsDate() is used;
        // failing that, "mobile" selects the mobile end-date text; anything else shows the free
        // status with no date.
        String endsText = Oya.a("pro", premiumInfo.getPlanType()) ? fragment.getString(R.string.premium_pro_ends, premiumInfo.getEndsDate()) : Oya.a("mobile", premiumInfo.getPlanType()) ? fragment.getString(R.string.premium_mobile_ends, premiumInfo.getEndsDate()) : fragment.getString(R.string.status_free);
        premiumEndsDateTextView.setText(endsText);
        Object[] objArr = new Object[2];
        // Usage is shown as used/limit, so 3 and 10 give "3/10" as the first format argument, with
        // note as the second.
        objArr[0] = premiumInfo.used + "/" + premiumInfo.limit;
        objArr[1] = premiumInfo.note;
        String string = fragment.getString(R.string.settings_bottom_info, objArr);
        ((TextView) fragment.findViewCached(ViewIds.bottomInfoTextView)).setText(string);
    }
    public PremiumInfoObserver(MyProfileFragment consentsFragment) {
        fragment = consentsFragment;
    }
}
