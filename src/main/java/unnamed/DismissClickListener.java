package unnamed;

import android.content.DialogInterface;

/** Класс Dismiss click listener закрывает диалог и вызывает обработчик закрытия фрагмента
 * */
public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final DialogOwner owner;
    @Override
    public final void onClick(DialogInterface dialog, int i) {
        dialog.dismiss();
        this.owner.fragment.getDismissHandler().onDismiss();
    }
    public DismissClickListener(DialogOwner writableDialogOwner, DialogOptions modalDialogOptions) {
        this.owner = writableDialogOwner;
    }
}
