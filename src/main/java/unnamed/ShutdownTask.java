package unnamed;

/** Класс Shutdown task - задача, вызывающая shutdown() у владельца
 * @owner - владелец
 * */
public class ShutdownTask extends BaseTask {
    public final TaskOwner owner;
    @Override
    public void run() {
        // Runs shutdown() on whichever thread executes this task.
        this.owner.shutdown();
    }
    public ShutdownTask(TaskOwner owner) {
        this.owner = owner;
    }
}
