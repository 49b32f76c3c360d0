/*
 * Pairs a QueueFile over one file in a base directory with a sibling folder whose files are handed
 * out and deleted in batches. The constructor opens the queue and creates the folder if needed,
 * and close shuts the queue and deletes its backing file.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FileBackedQueue implements FileStore {

	public QueueFile queue;
	public final File baseDir;
	public final File sendFile;
	public final String folderName;
	public final Context context;
	public File dir;

	public FileBackedQueue(Context context, File baseDir, String fileName, String folderName) throws IOException {

		this.context = context;
		this.baseDir = baseDir;
		this.folderName = folderName;

		sendFile = new File(this.baseDir, fileName);
		queue = new QueueFile(sendFile);

		dir = new File(this.baseDir, this.folderName);
		if (!dir.exists()) {
			dir.mkdirs();
		}
	}

	/**
	 * Takes files in listFiles order until numFiles is reached; because the size check runs after
	 * each add, a numFiles of zero still returns one file when any exist.
	 */
	public List peekFiles(int numFiles) {
		List<File> files = new ArrayList<File>();
		File[] listFiles = dir.listFiles();
		for (File f : listFiles) {
			files.add(f);
			if (files.size() >= numFiles) {
				break;
			}
		}
		return files;
	}

	public void deleteFiles(List files) {
		for (File file : (List<File>) files) {
			Log2.log(context, String.format("deleting sent analytics file %s", file.getName()));
			file.delete();
		}
	}

	public void close() {
		try {
			queue.close();
		} catch (IOException ignore) {
		}
		sendFile.delete();
	}
}
