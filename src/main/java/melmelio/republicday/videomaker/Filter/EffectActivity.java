/*
 * Decodes the image file whose path the filtercommom singleton holds and shows it. Each tap
 * advances an effect counter and sets the matching colour filter on the ImageView through Effects.
 * Done draws the decoded frame through that same filter into a new bitmap and stores it back in
 * filtercommom before finishing. The singleton is the only channel: its path is read on entry and
 * its bitmap is written twice.
 */
package melmelio.republicday.videomaker.Filter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.martin.ads.omoshiroilib.filtercommom;

import melmelio.republicday.videomaker.Filter.subfile.Effects;
import melmelio.republicday.videomaker.R;

/**
 * Shows the frame saved at filtercommom's path; each tap on it shows the next effect, and done
 * hands the frame as shown back through filtercommom's bitmap.
 */
public class EffectActivity extends AppCompatActivity {

    ImageView effect_image;
    private int effect = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_effect);
        final Bitmap frame = BitmapFactory.decodeFile(filtercommom.getInstance().path);
        // Left at once, so that back returns the frame unchanged.
        filtercommom.getInstance().bitmap = frame;

        effect_image = findViewById(R.id.effect_image);
        effect_image.setImageBitmap(frame);
        effect_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cycles 0..COUNT and wraps: with COUNT 22 the modulus is 23, so after 22 comes 0,
                // the unfiltered frame.
                effect = (effect + 1) % (Effects.COUNT + 1);
                Effects.applyEffect(effect, effect_image);
            }
        });
        findViewById(R.id.effect_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Renders the frame at its decoded size, not the scaled size shown on screen. With
                // effect 0 the view has no filter, the Paint gets null, and the result is a plain
                // copy.
                Bitmap shown = Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888);
                Paint paint = new Paint();
                paint.setColorFilter(effect_image.getColorFilter());
                new Canvas(shown).drawBitmap(frame, 0, 0, paint);
                filtercommom.getInstance().bitmap = shown;
                finish();
            }
        });
    }
}
