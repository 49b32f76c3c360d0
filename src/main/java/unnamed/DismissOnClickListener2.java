/*
 * Dialog button handler that first dismisses the dialog and then calls releasePlayer on the
 * SignInViewModel, which it reaches through the stored observer's loginViewModel.
 */
package unnamed;

import android.content.DialogInterface;

public final class DismissOnClickListener2 implements DialogInterface.OnClickListener {
  public final LoginEventObserver observer;

  public DismissOnClickListener2(LoginEventObserver loginEventObserver, LoginState2 loginState2) {
    this.observer = loginEventObserver;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    dialogInterface.dismiss();
    ((SignInViewModel) this.observer.loginViewModel.getViewModel()).releasePlayer();
  }
}
