package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity that shows the given layout as its content.
 */
public class BaseActivity extends AppCompatActivity {
    public BaseActivity(int layoutId) {
        super(layoutId);
    }
}
