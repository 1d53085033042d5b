package teltavo.upsc.ias.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Declares no members; all behaviour comes from AppCompatActivity.
 */
public class AuthVerify extends AppCompatActivity {
}
