/*
 * Turns entered text into a bitmap for the caller. An empty entry shows a toast and keeps the
 * screen open. Otherwise textBitmap renders the text into the static finalBitmapText and the
 * screen finishes with RESULT_OK, so the caller reads that field once the result arrives.
 */
package melmelio.republicday.videomaker.Filter.TextDemo_New;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import melmelio.republicday.videomaker.R;

/**
 * Takes a text and draws it on a transparent bitmap, left in finalBitmapText for the editor to add
 * as a sticker.
 */
public class Act_TextEffect extends AppCompatActivity {

    public static Bitmap finalBitmapText;

    EditText et_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text_effect);
        et_text = findViewById(R.id.et_text);
        findViewById(R.id.text_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes text made only of spaces count as empty.
                String text = et_text.getText().toString().trim();
                if (text.isEmpty()) {
                    Toast.makeText(Act_TextEffect.this, "Please enter text", Toast.LENGTH_SHORT).show();
                    return;
                }
                finalBitmapText = textBitmap(text);
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    private Bitmap textBitmap(String text) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The size is 48dp, scaled by density so the text looks the same on any screen.
        paint.setTextSize(48 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setShadowLayer(4, 2, 2, Color.BLACK);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        int pad = 6;
        // The bitmap fits the measured text plus a 6-pixel margin all round. For a width of 300.4
        // and an ascent-to-descent height of 112.3, it is 313x125.
        Bitmap bitmap = Bitmap.createBitmap((int) Math.ceil(paint.measureText(text)) + 2 * pad,
                (int) Math.ceil(metrics.descent - metrics.ascent) + 2 * pad, Bitmap.Config.ARGB_8888);
        // ascent is negative, so a baseline of pad - ascent puts the tallest glyph tops pad pixels
        // below the edge.
        new Canvas(bitmap).drawText(text, pad, pad - metrics.ascent, paint);
        return bitmap;
    }
}
