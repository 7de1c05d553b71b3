// Stand-in for the shrunk androidx.appcompat.app.AppCompatActivity: the real class, under this name.
package g;

import androidx.appcompat.app.AppCompatActivity;

public abstract class n_2 extends AppCompatActivity {
}
