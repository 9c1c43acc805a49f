/*
 * Checks the driving-licence editor against BackendRule's Licenses collection. Each test starts
 * from an empty collection and a signed-in user. Values are filled in by typing and by confirming
 * picker dialogs through MyArea.pick, then saved with btn_edit. Success shows as the screen
 * finishing; a refusal shows as a toast with no editDrivingLicense call.
 */
package com.lorvavio.cdd.ui.my;

import static com.lorvavio.cdd.ui.my.MyArea.called;
import static com.lorvavio.cdd.ui.my.MyArea.pick;
import static com.lorvavio.cdd.ui.my.MyArea.signIn;
import static com.lorvavio.cdd.ui.my.MyArea.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvavio.cdd.my.R;
import com.lorvavio.testing.BackendRule;
import com.lorvavio.testing.Screens;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** M-6: the driving licence is saved for the signed-in user and shown again. */
@RunWith(RobolectricTestRunner.class)
public class LicenseEditTest {
    @Rule public final BackendRule backend = new BackendRule();

    @Before
    public void signedIn() {
        // Without stored licences, the screen opens on its defaults, and the saved values checked
        // below come only from this test.
        backend.clear("Licenses");
        signIn();
    }

    private static String text(LicenseEdit screen, int id) {
        // Works for both labels and EditTexts, since EditText is a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void licenceSavesAndShowsAgain() throws Exception {
        LicenseEdit edit = start(backend, LicenseEdit.class, null);
        edit.findViewById(R.id.btn_type).performClick();
        pick(backend); // the wheel opens on the current type, C1
        ((EditText) edit.findViewById(R.id.et_num)).setText("330102199001011234");
        ((EditText) edit.findViewById(R.id.et_dangan)).setText("330100123456");
        edit.findViewById(R.id.btn_change).performClick();
        pick(backend); // first option: never renewed
        edit.findViewById(R.id.btn_time).performClick();
        pick(backend); // today, the earliest date the picker offers
        edit.findViewById(R.id.btn_edit).performClick();
        backend.settle();
        // Finishing is the screen's sign that the save was accepted.
        assertTrue(edit.isFinishing());

        // A second LicenseEdit loads the stored licence back from the backend.
        LicenseEdit again = start(backend, LicenseEdit.class, null);
        assertEquals("C1-小型汽车", text(again, R.id.tv_type));
        assertEquals("330102199001011234", text(again, R.id.et_num));
        assertEquals("330100123456", text(again, R.id.et_dangan));
        assertEquals("未换过", text(again, R.id.tv_change));
        // The date is shown as yyyy-MM-dd, so today's date formatted the same way must match.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), text(again, R.id.tv_time));
        ((EditText) again.findViewById(R.id.et_num)).setText("330102199001015678");
        again.findViewById(R.id.btn_edit).performClick(); // the stored date counts as chosen
        backend.settle();
        // The latest toast is the failure message, so a refused save explains itself.
        assertTrue(ShadowToast.getTextOfLatestToast(), again.isFinishing());
    }

    @Test
    public void backButtonShowsOnTheTopPictureAndCloses() throws Exception {
        LicenseEdit edit = start(backend, LicenseEdit.class, null);
        ImageView back = edit.findViewById(R.id.btn_back);
        // Samples the same point, pixel (12, 12), of the back icon and of the license_bg picture
        // it sits on.
        int art = ((BitmapDrawable) back.getDrawable()).getBitmap().getPixel(12, 12);
        int behind = BitmapFactory.decodeResource(edit.getResources(), R.drawable.license_bg).getPixel(12, 12);
        // The two colours must differ by a contrast ratio of at least 3, as computed by
        // Screens.contrast.
        assertTrue(Screens.contrast(art, behind) >= 3);
        Screens.tap(back);
        assertTrue(edit.isFinishing());
    }

    @Test
    public void licenceNumberOfWrongLengthIsRefused() throws Exception {
        LicenseEdit edit = start(backend, LicenseEdit.class, null);
        ((EditText) edit.findViewById(R.id.et_num)).setText("33010219900101");
        edit.findViewById(R.id.btn_edit).performClick();
        backend.settle();
        assertEquals("驾驶证号码填写有误", ShadowToast.getTextOfLatestToast());
        // The refusal must come before any request, so no recorded call contains
        // editDrivingLicense.
        assertFalse(called(backend, "@editDrivingLicense"));
    }
}
