package unnamed;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the app's activities: they host the app's view model fragments.
 */
public abstract class BaseActivity extends AppCompatActivity implements FragmentListener {
}
