package app.click;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of every activity of the app: each screen's Hilt base (XBase, HiltX, InjectableX) extends
 * it and adds its component manager and injection.
 */
public abstract class BaseActivity extends AppCompatActivity {
}
