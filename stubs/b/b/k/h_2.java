// Stand-in for AppCompatActivity under its shrunk name; androidx.appcompat.app.AppCompatActivity
// holds it all.
package b.b.k;

import androidx.appcompat.app.AppCompatActivity;

public class h_2 extends AppCompatActivity {
}
