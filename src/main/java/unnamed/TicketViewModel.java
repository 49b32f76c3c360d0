/*
 * Holds the state of a ticket-details screen. loadState fetches the TicketRepository, then either
 * records the current screen or restores the photo Uri, and launches an init coroutine;
 * sendMessage and closeTicket also launch coroutines in the view-model scope. Attaching a photo
 * runs through pickPhoto, which starts a chooser from the fragment, markPendingPhoto, and
 * onPhotoPicked, which clears the pending flag and publishes the chosen Uri. loadState must run
 * before interactorOf, which throws while interactor is unset.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import mix.mixupload.R;
import kotlinx.coroutines.Job;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

/**Класс Ticket Viewmodel - модель экрана деталей заявки: отправка сообщений и прикрепление фото
 * */
public final class TicketViewModel extends TrackViewModel3 {
    public final MutableLiveData<TicketDetailsEvent> ticketLiveData;
    public final MutableLiveData<Uri> uriLiveData;
    /**
     * busyLiveData is only written with setValue, in clearPendingPhoto, while uriLiveData is
     * updated with postValue.
     */
    public final MutableLiveData<Boolean> busyLiveData;
    public TicketRepository interactor;
    public Uri photoUri;
    /**
     * True from markPendingPhoto until clearPendingPhoto; while it is set, getScreenConfig returns
     * a PhotoPendingAction and shouldShowPlayer returns true.
     */
    public boolean pendingPhoto;
    public static final TicketRepository interactorOf(TicketViewModel ticketViewModel) {
        TicketRepository interactor = ticketViewModel.interactor;
        if (interactor == null) {
            Intrinsics.throwUninitializedPropertyAccessException("interactor");
            throw null;
        }
        return interactor;
    }
    /**Возвращает действие экрана, пока ожидается фото*/
    @Override
    public Function0 getScreenConfig() { return this.pendingPhoto ? new PhotoPendingAction(this) : null; }
    /**Возвращает true, пока ожидается фото*/
    @Override
    public boolean shouldShowPlayer() { return this.pendingPhoto; }
    /**Сохраняет Uri фото в состояние*/
    @Override
    public void onSaveState(Bundle bundle) { bundle.putParcelable("photoUri", this.photoUri); }
    /** Запускает корутину закрытия заявки */
    public final Job closeTicket() {
        // Coroutines in viewModelScope are cancelled when the model is cleared; the returned Job
        // lets a caller cancel or join the close.
        return BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> TicketDetailsCloseCoroutineKt.closeTicket(this, continuation));
    }
    /**
     * setValue must be called on the main thread, unlike the postValue used for uriLiveData.
     */
    public final void clearPendingPhoto() { pendingPhoto = false; busyLiveData.setValue(false); }
    public final MutableLiveData<Uri> getUriLiveData() { return uriLiveData; }
    public final MutableLiveData<Boolean> getBusyLiveData() { return busyLiveData; }
    public final MutableLiveData<TicketDetailsEvent> getTicketLiveData() { return ticketLiveData; }
    /**
     * Posting null tells observers the photo was removed.
     */
    public final void removePhoto() { photoUri = null; uriLiveData.postValue(photoUri); }
    public final void markPendingPhoto() { pendingPhoto = true; }
    public final void pickPhoto(TicketDetailsFragment ticketDetailsFragment) {
        Intent intent = new Intent();
        intent.setType("image/*");
        intent.setAction("android.intent.action.GET_CONTENT");
        // The chooser is copied into a new Intent before starting; 777 is the request code the
        // result comes back under.
        ticketDetailsFragment.startActivityForResult(new Intent(Intent.createChooser(intent, "Select Picture")), 777);
    }
    public final void sendMessage(String str) {
        // An empty string passes empty_message to bQ.d and launches nothing; only non-empty text
        // starts the send coroutine.
        if (str.length() == 0) {
            bQ.d(getApplication(), R.string.empty_message);
        } else {
            BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SendTicketMessageContinuationKt.sendTicketMessage(this, str, continuation));
        }
    }
    public final void onPhotoPicked(Intent intent) {
        Uri data;
        clearPendingPhoto();
        // A cancelled pick, with a null intent or no data, still clears the pending flag but
        // leaves photoUri unchanged.
        if (intent != null && (data = intent.getData()) != null) {
            this.photoUri = data;
            uriLiveData.postValue(this.photoUri);
        }
    }
    /** Возвращает имя выбранного файла или null при ошибке */
    public final String getFileName(Context context, Uri uri) {
        try {
            // Any exception, including a NullPointerException from a null result of bQ.a, removes
            // the photo, passes generic_error_message to bQ.d and returns null.
            return bQ.a(context, uri).getName();
        } catch (Exception unused) {
            removePhoto();
            bQ.d(getApplication(), R.string.generic_error_message);return null;
        }
    }
    /**Метод loadState() инициализирует модель, запоминает текущий экран или восстанавливает Uri фото из состояния*/
    public final void loadState(Bundle bundle) {
        this.interactor = ServiceLocator.getTicketRepository();
        if (bundle == null) {
            // Only a first creation, with a null bundle, records the screen in preferences. A
            // recreation instead restores photoUri, without posting it to uriLiveData.
            PrefsUtil.putString(SessionManager.INSTANCE.getPrefManager().preferences, "CURRENT_SCREEN_NAME_2.6.1", "TICKET_DETAILS_SCREEN_KEY");
        } else {
            this.photoUri = (Uri) bundle.getParcelable("photoUri");
        }
        // The init coroutine is launched in both cases, after interactor has been set.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new TicketDetailsInitSuspendLambda(this).invoke(continuation));
    }
    public TicketViewModel(Application application) {
        // All three LiveData start without a value, so observers get nothing until one is set or
        // posted.
        super(application);
        this.ticketLiveData = new MutableLiveData<>();
        this.uriLiveData    = new MutableLiveData<>();
        this.busyLiveData   = new MutableLiveData<>();
    }
}
