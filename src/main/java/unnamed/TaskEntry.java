package unnamed;

/** Класс Task entry хранит описатель задачи, код запроса и результат */
public final class TaskEntry {
    public final ResultKey task;   // Описатель задачи
    public final int requestCode;   // Код запроса
    public final Result5<?> result; // Результат задачи
    /**
     * Fields are final and stored as given, with no null checks.
     */
    public TaskEntry(ResultKey task, int requestCode, Result5<?> result5) {
        this.task = task;
        this.requestCode = requestCode;
        this.result = result5;
    }
}
