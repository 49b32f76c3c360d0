package unnamed;

/** Класс обрабатывает отложенные флаги цели (биты 1 и 0x1000) и сбрасывает их
 * @target - обработка цели
 * */
public class ClearFlagsRunnable implements Runnable {
    public final BottomSheetState target;
    @Override
    public void run() {
        // Bit 1 and bit 4096 (0x1000) each trigger their own clearFlag call.
        if ((this.target.flags & 1) != 0) {
            this.target.clearFlag(0);
        }
        if ((this.target.flags & 4096) != 0) {
            this.target.clearFlag(108);
        }
        // Resets every bit, including bits not checked above.
        this.target.dirty = false;
        this.target.flags = 0;
    }
    public ClearFlagsRunnable(BottomSheetState bottomSheetState) {
        this.target = bottomSheetState;
    }
}
