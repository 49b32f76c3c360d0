package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class TaskApiCall<T> extends ApiMethodBase {
  public final TaskCompletionSource<T> taskSource;

  public TaskApiCall(int i, TaskCompletionSource<T> taskCompletionSource) {
    super(i);
    taskSource = taskCompletionSource;
  }

  @Override
  public void failWithStatus(Status status) {
    taskSource.a.b(new StatusException(status));
  }

  @Override
  public void failWithException(RuntimeException runtimeException) {
    taskSource.a.b(runtimeException);
  }

  @Override
  public final void execute(ConnectionManager2.ClientConnection<?> client) throws DeadObjectException {
    try {
      doExecute(client);
    } catch (DeadObjectException deadObjectException) {
      failWithStatus(ResultKey.toStatus(deadObjectException));
      throw deadObjectException;
    } catch (RemoteException remoteException) {
      failWithStatus(ResultKey.toStatus(remoteException));
    } catch (RuntimeException runtimeException) {
      taskSource.a.b(runtimeException);
    }
  }

  /**
   * Makes the call on the given client. This is invoked by
   * {@link #execute(ConnectionManager2.ClientConnection)}.
   *
   * @param client the client connection to call through.
   * @throws RemoteException if there is an error making the remote call.
   */
  public abstract void doExecute(ConnectionManager2.ClientConnection<?> client) throws RemoteException;
}
