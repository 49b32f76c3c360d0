/*
 * Holds its owner weakly. onResult drops the result once the owner is gone; otherwise it wraps the
 * result in a HandleResponseTask and sends it as message 1 to the owner's client manager handler.
 */
package unnamed;

import android.os.Message;

import java.lang.ref.WeakReference;

public final class WeakResultCallback extends ResponseCallback {
	public final WeakReference<ConnectionOwner> ownerRef;

	public WeakResultCallback(ConnectionOwner owner) {
		this.ownerRef = new WeakReference<>(owner);

	}

	@Override
	public final void onResult(ResponseData result) {
		ConnectionOwner owner = this.ownerRef.get();
		// A collected owner means no one is left to handle the result.
		if (owner == null) return;
		ClientManager2 manager = owner.clientManager;
		HandleResponseTask task = new HandleResponseTask(this, owner, owner, result);
		Message message = manager.handler.obtainMessage(1, task);
		manager.handler.sendMessage(message);

	}
}
