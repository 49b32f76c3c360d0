/*
 * Sign-up screen bound to SignUpViewModel. onViewCreated wires the back, terms-acceptance and
 * create-account controls and the three text fields, builds the agreement text with clickable
 * terms and privacy spans, and styles the progress bar. Views are looked up through a per-fragment
 * map keyed by view id. The map is emptied when the view is destroyed, so views from an old
 * hierarchy are never handed out. Loading state is observed with the view's lifecycle owner, so
 * updates stop once the view is gone.
 */
package unnamed;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.HashMap;

import mix.mixupload.R;
import kotlin.text.StringsKt;
import pro.userx.a_2;

public final class SignUpFragment extends ViewModelFragment<SignUpViewModel> {
   /**
    * Maps a view id to the View found for it. It is created lazily by findViewCached.
    */
   public HashMap viewCache;

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // Without this clear, a fragment whose view is recreated from the back stack would keep
      // returning views from the destroyed layout.
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   @Override
   public Class<SignUpViewModel> getViewModelClass() {
      return SignUpViewModel.class;
   }

   @Override
   public void observeViewModel() {
      // Using the view lifecycle owner rather than the fragment detaches the observer in
      // onDestroyView, before the fragment itself dies.
      this.getViewModel().getLoadingState().observe(getViewLifecycleOwner(), new ObserverLoading(this));
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      ((ImageButton)this.findViewCached(ViewIds.backButton)).setOnClickListener(new ClickListener4(0, this));
      ((CheckBox)this.findViewCached(ViewIds.acceptCheckBox)).setOnCheckedChangeListener(new CheckedChangeListener3(this));
      ((Button)this.findViewCached(ViewIds.createAccountButton)).setOnClickListener(new ClickListener4(1, this));
      ((TextInputEditText)this.findViewCached(ViewIds.emailEditText)).addTextChangedListener(new EmailTextWatcher(this));
      ((TextInputEditText)this.findViewCached(ViewIds.passwordEditText)).addTextChangedListener(new PasswordWatcher(this));
      ((TextInputEditText)this.findViewCached(ViewIds.passwordRepeatEditText)).addTextChangedListener(new PasswordRepeatWatcher2(this));
      String agreementText = getString(R.string.accept_terms_and_policy);
      SpannableString spannable = new SpannableString((CharSequence)agreementText);
      String termsText = getString(R.string.terms_of_use);
      String policyText = getString(R.string.privacy_policy);
      SpannableString spannableText = spannable;
      TermsSpan termsSpan = new TermsSpan(this);
      PolicySpan policySpan = new PolicySpan(this);
      // Each span covers the first occurrence of its phrase in the agreement text. For example, in
      // "Accept Terms and Policy" with "Terms" the span runs from 7 to 12. Both phrases must
      // appear in the localized agreement string, otherwise indexOf gives -1. The flag 33 is
      // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
      spannableText.setSpan(termsSpan, StringsKt.indexOf((CharSequence)agreementText, termsText, 0, false), StringsKt.indexOf((CharSequence)agreementText, termsText, 0, false) + termsText.length(), 33);
      spannableText.setSpan(policySpan, StringsKt.indexOf((CharSequence)agreementText, policyText, 0, false), StringsKt.indexOf((CharSequence)agreementText, policyText, 0, false) + policyText.length(), 33);
      ((TextView)this.findViewCached(ViewIds.agreementTextView)).setText((CharSequence)spannable);
      ((TextView)this.findViewCached(ViewIds.agreementTextView)).setMovementMethod(LinkMovementMethod.getInstance());
      ((TextView)this.findViewCached(ViewIds.agreementTextView)).setHighlightColor(0);
      a_2.a((TextInputEditText)this.findViewCached(ViewIds.passwordEditText));
      a_2.a((TextInputEditText)this.findViewCached(ViewIds.passwordRepeatEditText));
      ProgressBarUtils.applyStyle((ProgressBar)this.findViewCached(ViewIds.progressBar), null, 1);
   }

   /**
    * Returns the cached view for the id, or looks it up in the fragment's view and caches the
    * result.
    */
   public View findViewCached(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View)this.viewCache.get(id);
      View result;
      if ((result = view) == null) {
         // Before the view exists or after it is destroyed, null is returned and nothing is
         // cached.
         if ((result = getView()) == null) {
            return null;
         }

         view = result.findViewById(id);
         result = view;
         this.viewCache.put(id, view);
      }

      return result;
   }

   @Override
   public void clearViewCache() {
      if (this.viewCache != null) {
         this.viewCache.clear();
      }
   }

   @Override
   public int getLayoutRes() {
      return R.layout.fragment_sign_up;
   }
}
