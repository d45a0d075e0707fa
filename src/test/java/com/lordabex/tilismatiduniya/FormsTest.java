/*
 * Exercises the five registration forms opened from the home strip's tiles. Each form is described
 * by a Form record that pairs field ids with the values typed into them. The helpers open a form
 * by its tile, type every text field, pick 5 March 2001 in the date picker and answer each image
 * picker with a PNG file. They then submit and read back the entry the stubbed backend stored
 * under the form's name. The tests check the stored keys, the payment dialog of the three forms
 * that charge a fee, validation toasts that send nothing, reset defaults, non-image files, and
 * screens destroyed before their reply.
 */
package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.io.ByteArrayInputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The five forms of the home strip: each sent through its tile, then validation, reset and payment. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FormsTest extends AppTestBase {

    /**
     * The toast that follows a successful backend reply; send waits for it.
     */
    private static final String SENT = "Your details have been submitted successfully";
    /**
     * The toast for a missing date, a missing image or a blank field.
     */
    private static final String ALL_FIELDS = "Please enter all the fields";
    /**
     * The date button's text while no date is chosen; reset and a successful send bring it back.
     */
    private static final String NO_DATE = "Click to Select Date of Birth";

    /** A form: its tile, backend name, buttons and text fields with the values a user types. */
    private record Form(int tile, String mname, int date, int submit, int reset, int email, int[] images, Object... fields) {
    }

    /**
     * The fields alternate a view id with the value typed into it, so the first pair is always the
     * name field. tile is the form's position in the home strip, and mname is the name the backend
     * stores entries under.
     */
    private static final Form STUDENT = new Form(0, "become-a-student", R.id.studentBirthDate, R.id.creatStudentAccount,
            R.id.resetStudentDetails, R.id.studentEmail, new int[]{R.id.studentUploadAdhar, R.id.studentUploadPhoto},
            R.id.studentName, "Ali Khan", R.id.studentFatherName, "Omar Khan", R.id.studentMobile, "9876543210",
            R.id.studentWhatsappNumber, "9123456780", R.id.studentEmail, "ali@mail.example",
            R.id.studentPassportNumber, "P1234567", R.id.studentAddress, "12 Market Road", R.id.studentPinCode, "110006",
            R.id.studentQualification, "B.A.");
    private static final Form HEALTH = new Form(1, "health-problems", R.id.healthBirthDate, R.id.creatHealthAccount,
            R.id.resetHealthDetails, R.id.healthEmail, new int[]{R.id.healthUploadAdhar},
            R.id.healthName, "Sara Ali", R.id.healthFatherName, "Ahmed Ali", R.id.healthMobile, "9876543210",
            R.id.healthEmail, "sara@mail.example", R.id.healthPassportNumber, "P7654321", R.id.healthAddress, "5 Lake View",
            R.id.healthPinCode, "400001", R.id.healthQualification, "M.Sc.", R.id.healthSpouseName, "Imran",
            R.id.healthDiseaseName, "Migraine");
    /**
     * Zaicha has no image slots, so no picker is answered for it.
     */
    private static final Form ZAICHA = new Form(2, "make-zaicha", R.id.zaichaBirthDate, R.id.creatZaichaAccount,
            R.id.resetZaichaDetails, R.id.zaichaEmail, new int[0],
            R.id.zaichaName, "Bilal Shah", R.id.zaichaAliasName, "Billu", R.id.zaichaMobile, "9876543210",
            R.id.zaichaWhatsApp, "9123456780", R.id.zaichaEmail, "bilal@mail.example");
    private static final Form ROHANI = new Form(3, "rohani-problems", R.id.rohaniBirthDate, R.id.creatRohaniAccount,
            R.id.resetRohaniDetails, R.id.rohaniEmail, new int[]{R.id.rohaniUploadAdhar},
            R.id.rohaniName, "Zara Khan", R.id.rohaniFatherName, "Yusuf Khan", R.id.rohaniMobile, "9876543210",
            R.id.rohaniEmail, "zara@mail.example", R.id.rohaniPassportNumber, "P1111111", R.id.rohaniAddress, "7 Hill Road",
            R.id.rohaniPinCode, "226001", R.id.rohaniQualification, "B.Com.", R.id.rohaniSpouseName, "Hamid",
            R.id.rohaniDiseaseName, "Bad dreams");
    /**
     * Uses the same backend name as ZAICHA, so both forms' entries land in the same list.
     */
    private static final Form SHAKHSIYAT = new Form(4, "make-zaicha", R.id.shakhsiyatBirthDate, R.id.creatShakhsiyatAccount,
            R.id.resetShakhsiyatDetails, R.id.shakhsiyatEmail, new int[0],
            R.id.shakhsiyatName, "Nadia Mir", R.id.shakhsiyatAliasName, "Nadi", R.id.shakhsiyatMobile, "9876543210",
            R.id.shakhsiyatWhatsApp, "9123456780", R.id.shakhsiyatEmail, "nadia@mail.example");
    /**
     * The list order matches tile positions 0 to 4.
     */
    private static final List<Form> ALL = List.of(STUDENT, HEALTH, ZAICHA, ROHANI, SHAKHSIYAT);

    @Test
    public void becomeAStudentIsSentAndOffersPaymentOutsideIndia() throws Exception {
        FormRegistrationActivity form = openFilled(STUDENT);
        // Choosing outside India raises the student fee from its default of 1000 to 2000.
        check(form, R.id.studentRadioNonIndia);
        assertEquals("2000", text(form, R.id.studentFee));
        Map<String, String> entry = send(form, STUDENT);
        // The picker's month index 2 is March, and the form sends it as 2001-3-5, counting months
        // from one without padding.
        assertEntry(entry, "name", "Ali Khan", "fname", "Omar Khan", "mobile", "9876543210", "wamobile", "9123456780",
                "email", "ali@mail.example", "ppno", "P1234567", "addrs", "12 Market Road", "pcode", "110006",
                "qualfctn", "B.A.", "dtob", "2001-3-5", "country", "Outside India", "fee", "2000");
        // Both images were picked as PNG files, yet they must arrive as base64 JPEG.
        assertJpeg(entry.get("adcard"));
        assertJpeg(entry.get("photo"));
        assertPayment(form, "Please pay 2000 Rupees by clicking the following Pay Button",
                "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_OUTSIDE");
        // After the payment dialog the form is cleared for a new entry, and the photo label is
        // hidden.
        assertEquals("", text(form, R.id.studentName));
        assertEquals(NO_DATE, text(form, R.id.studentBirthDate));
        assertEquals(View.GONE, form.findViewById(R.id.filePhotoLocation).getVisibility());
    }

    @Test
    public void healthProblemsIsSent() throws Exception {
        FormRegistrationActivity form = openFilled(HEALTH);
        // Choosing Wife changes the spouse field's hint.
        check(form, R.id.healthRadioWife);
        assertEquals("Wife Name", hint(form, R.id.healthSpouseName));
        Map<String, String> entry = send(form, HEALTH);
        assertEntry(entry, "name", "Sara Ali", "fname", "Ahmed Ali", "mobile", "9876543210", "email", "sara@mail.example",
                "ppno", "P7654321", "addrs", "5 Lake View", "pcode", "400001", "qualfctn", "M.Sc.", "dtob", "2001-3-5",
                "grdn", "Wife", "gname", "Imran", "disease", "Migraine");
        assertJpeg(entry.get("adcard"));
        assertEquals("", text(form, R.id.healthDiseaseName));
        assertEquals(NO_DATE, text(form, R.id.healthBirthDate));
    }

    @Test
    public void makeZaichaIsSentAndOffersPaymentOutsideIndia() {
        FormRegistrationActivity form = openFilled(ZAICHA);
        check(form, R.id.zaichaRadioUnmarried);
        // Outside India the zaicha fee is 1000, against 600 at home.
        check(form, R.id.zaichaRadioNonIndia);
        assertEntry(send(form, ZAICHA), "name", "Bilal Shah", "aname", "Billu", "mobile", "9876543210",
                "wamobile", "9123456780", "email", "bilal@mail.example", "dtob", "2001-3-5", "mstatus", "Unmarried",
                "country", "Outside India", "fee", "1000");
        assertPayment(form, "Please pay 1000 Rupees by clicking the following Pay Button",
                "https://www.payumoney.com/paybypayumoney/#/PAYMENT_LINK_ID_OUTSIDE_INDIA");
        assertEquals("", text(form, R.id.zaichaName));
        assertEquals(NO_DATE, text(form, R.id.zaichaBirthDate));
    }

    @Test
    public void rohaniProblemsIsSent() throws Exception {
        FormRegistrationActivity form = openFilled(ROHANI);
        check(form, R.id.rohaniRadioWife);
        assertEquals("Wife Name", hint(form, R.id.rohaniSpouseName));
        Map<String, String> entry = send(form, ROHANI);
        assertEntry(entry, "name", "Zara Khan", "fname", "Yusuf Khan", "mobile", "9876543210", "email", "zara@mail.example",
                "ppno", "P1111111", "addrs", "7 Hill Road", "pcode", "226001", "qualfctn", "B.Com.", "dtob", "2001-3-5",
                "grdn", "Wife", "gname", "Hamid", "disease", "Bad dreams");
        assertJpeg(entry.get("adcard"));
        assertEquals("", text(form, R.id.rohaniName));
        assertEquals(NO_DATE, text(form, R.id.rohaniBirthDate));
    }

    @Test
    public void shakhsiyatNamaIsSentAndOffersPaymentOutsideIndia() {
        FormRegistrationActivity form = openFilled(SHAKHSIYAT);
        check(form, R.id.shakhsiyatRadioUnmarried);
        check(form, R.id.shakhsiyatRadioNonIndia);
        assertEntry(send(form, SHAKHSIYAT), "name", "Nadia Mir", "aname", "Nadi", "mobile", "9876543210",
                "wamobile", "9123456780", "email", "nadia@mail.example", "dtob", "2001-3-5", "mstatus", "Unmarried",
                "country", "Outside India", "fee", "600");
        assertPayment(form, "Please pay 600 Rupees by clicking the following Pay Button",
                "https://www.payumoney.com/paybypayumoney/#/PAY_LINK_ID_OUTSIDE_INDIA");
        assertEquals("", text(form, R.id.shakhsiyatName));
        assertEquals(NO_DATE, text(form, R.id.shakhsiyatBirthDate));
    }

    @Test
    public void paymentInIndiaAsksTheIndianFeeAndLink() {
        // No country radio is clicked, so each form sends with its India default: fees of 1000,
        // 600 and 400.
        Object[][] cases = {
                {STUDENT, "1000", "PAYMENT_LINK_ID_INDIA"}, {ZAICHA, "600", "PAYMENT_LINK_ID_INDIA"},
                {SHAKHSIYAT, "400", "PAY_LINK_ID_INDIA"}};
        for (Object[] c : cases) {
            Form f = (Form) c[0];
            FormRegistrationActivity form = openFilled(f);
            Map<String, String> entry = send(form, f);
            assertEquals("For India", entry.get("country"));
            assertEquals(c[1], entry.get("fee"));
            assertPayment(form, "Please pay " + c[1] + " Rupees by clicking the following Pay Button",
                    "https://www.payumoney.com/paybypayumoney/#/" + c[2]);
        }
    }

    /** A second person sent from the same screen goes with the country still checked and its fee. */
    @Test
    public void secondSendKeepsTheCheckedCountryAndItsFee() {
        Object[][] cases = {{ZAICHA, R.id.zaichaRadioNonIndia, R.id.zaichaFeeAmount, "1000"},
                {SHAKHSIYAT, R.id.shakhsiyatRadioNonIndia, R.id.shakhsiyatFeeAmount, "600"}};
        for (Object[] c : cases) {
            Form f = (Form) c[0];
            FormRegistrationActivity form = openFilled(f);
            check(form, (Integer) c[1]);
            send(form, f);
            // After a send the country radio stays checked and the fee text keeps the
            // outside-India amount.
            assertTrue(checked(form, (Integer) c[1]));
            assertEquals(c[3], text(form, (Integer) c[2]));
            // The send cleared the fields and the date, so both are entered again. These two forms
            // have no images to pick again.
            fill(form, f);
            pickDate(form, f.date());
            assertEntry(send(form, f), "country", "Outside India", "fee", (String) c[3]);
            assertPayment(form, "Please pay " + c[3] + " Rupees by clicking the following Pay Button",
                    "https://www.payumoney.com/paybypayumoney/#/" + (f == ZAICHA ? "PAYMENT_LINK_ID_OUTSIDE_INDIA"
                            : "PAY_LINK_ID_OUTSIDE_INDIA"));
        }
    }

    @Test
    public void missingDateImageOrFieldAndBadEmailSendNothing() {
        for (Form f : ALL) {
            FormRegistrationActivity form = openForm(f.tile());
            fill(form, f);
            // Every text field is filled, but no date is picked yet.
            refused(form, f, ALL_FIELDS); // no date yet
            pickDate(form, f.date());
            for (int i = 0; i < f.images().length; i++) {
                // The refusal is checked before each pick, so a form with two slots is refused
                // with none picked and then with one.
                refused(form, f, ALL_FIELDS); // image i not picked yet
                pickImage(form, f.images()[i]);
            }
            // fields()[0] is the name field, and two spaces must count as blank.
            type(form.getWindow().getDecorView(), (Integer) f.fields()[0], "  ");
            refused(form, f, ALL_FIELDS); // blank name
            fill(form, f);
            // Refilling brings back the name, so only the e-mail is invalid for the next refusal.
            type(form.getWindow().getDecorView(), f.email(), "someone@mail");
            refused(form, f, "Please Enter Valid Email Address");
        }
    }

    @Test
    public void resetClearsTheFormAndRestoresTheDefaults() {
        // Reset after outside India was chosen returns the student form to India and 1000, and
        // hides both file labels.
        FormRegistrationActivity student = filledThenReset(STUDENT, R.id.studentRadioNonIndia);
        assertTrue(checked(student, R.id.studentRadioIndia));
        assertEquals("1000", text(student, R.id.studentFee));
        assertEquals(View.GONE, student.findViewById(R.id.fileAdharLocation).getVisibility());
        assertEquals(View.GONE, student.findViewById(R.id.filePhotoLocation).getVisibility());

        // Reset also checks Married again after Unmarried was chosen.
        FormRegistrationActivity zaicha = filledThenReset(ZAICHA, R.id.zaichaRadioNonIndia, R.id.zaichaRadioUnmarried);
        assertTrue(checked(zaicha, R.id.zaichaRadioIndia));
        assertEquals("600", text(zaicha, R.id.zaichaFeeAmount));
        assertTrue(checked(zaicha, R.id.zaichaRadioMarried));

        FormRegistrationActivity shakhsiyat = filledThenReset(SHAKHSIYAT, R.id.shakhsiyatRadioNonIndia,
                R.id.shakhsiyatRadioUnmarried);
        assertTrue(checked(shakhsiyat, R.id.shakhsiyatRadioIndia));
        assertEquals("400", text(shakhsiyat, R.id.shakhsiyatFeeAmount));
        assertTrue(checked(shakhsiyat, R.id.shakhsiyatRadioMarried));

        FormRegistrationActivity health = filledThenReset(HEALTH, R.id.healthRadioWife);
        assertTrue(checked(health, R.id.healthRadioHusband));
        assertEquals("Husband Name", hint(health, R.id.healthSpouseName));

        FormRegistrationActivity rohani = filledThenReset(ROHANI, R.id.rohaniRadioWife);
        assertTrue(checked(rohani, R.id.rohaniRadioHusband));
        assertEquals("Husband Name", hint(rohani, R.id.rohaniSpouseName));
    }

    /**
     * Job 10: a file that is no image fills no image slot; a form left before its reply ignores
     * the reply.
     */
    @Test
    public void fileThatIsNoImageIsIgnoredAndALeftFormIgnoresItsReply() {
        for (Form f : ALL) {
            // The screen is built directly here, with no tile tapped, so the form position is set
            // first.
            TilismatiStorageClass.setFormPostion(f.tile());
            ActivityController<FormRegistrationActivity> screen = Robolectric.buildActivity(FormRegistrationActivity.class).setup();
            FormRegistrationActivity form = screen.get();
            fill(form, f);
            pickDate(form, f.date());
            for (int image : f.images()) {
                // A PDF goes to every image slot. The file label must stay hidden, and submit is
                // refused.
                pickImage(form, image, "stubs/backend/data/files/guide.pdf");
            }
            // Forms without image slots skip the PDF check.
            if (f.images().length > 0) {
                assertEquals(View.GONE, form.findViewById(R.id.fileAdharLocation).getVisibility());
                refused(form, f, ALL_FIELDS);
            }
            for (int image : f.images()) {
                pickImage(form, image);
            }
            // Counting the requests first lets the wait end once this submit's request has
            // arrived.
            int asked = backend.requests(f.mname());
            backend.holdReplies();
            form.findViewById(f.submit()).performClick();
            waitFor("the request", () -> backend.requests(f.mname()) == asked + 1);
            // The screen is destroyed before the held reply is released, so the reply comes for a
            // screen that is gone. Nothing is asserted after settle.
            screen.pause().stop().destroy();
            backend.releaseReplies();
            settle();
        }
    }

    // ---- helpers --------------------------------------------------------------------------------

    /** Taps the form's tile in the home strip and opens the screen it starts. */
    private static FormRegistrationActivity openForm(int tile) {
        MainActivity main = launch(MainActivity.class);
        // The tile number is the row's position in the registration strip.
        row(list(main, R.id.recyclerRegistration), tile).performClick();
        return follow(main, FormRegistrationActivity.class);
    }

    /** Opens the form and fills every field: texts, the date from the picker, images from the picker. */
    private static FormRegistrationActivity openFilled(Form f) {
        FormRegistrationActivity form = openForm(f.tile());
        fill(form, f);
        pickDate(form, f.date());
        for (int image : f.images()) {
            pickImage(form, image);
        }
        return form;
    }

    /** Fills the form, changes the radios, taps reset and checks that every field is empty again. */
    private static FormRegistrationActivity filledThenReset(Form f, int... radios) {
        FormRegistrationActivity form = openFilled(f);
        for (int radio : radios) {
            check(form, radio);
        }
        form.findViewById(f.reset()).performClick();
        // Field ids sit at even positions, so stepping by two visits each field once.
        for (int i = 0; i < f.fields().length; i += 2) {
            assertEquals("", text(form, (Integer) f.fields()[i]));
        }
        assertEquals(NO_DATE, text(form, f.date()));
        return form;
    }

    private static void fill(Activity form, Form f) {
        for (int i = 0; i < f.fields().length; i += 2) {
            type(form.getWindow().getDecorView(), (Integer) f.fields()[i], (String) f.fields()[i + 1]);
        }
    }

    private static String hint(Activity activity, int id) {
        return ((EditText) activity.findViewById(id)).getHint().toString();
    }

    private static boolean checked(Activity activity, int id) {
        return ((CompoundButton) activity.findViewById(id)).isChecked();
    }

    private static void check(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    /** Picks 5 March 2001 in the date picker the button opens. */
    private static void pickDate(Activity form, int button) {
        form.findViewById(button).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog counts months from zero, so 2 is March.
        picker.updateDate(2001, 2, 5);
        // Confirming with the positive button makes the picker deliver the date to the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Answers the image picker the button starts with a real PNG served by the content resolver. */
    private static void pickImage(Activity form, int button) {
        pickImage(form, button, "stubs/backend/data/images/ring.png");
    }

    private static void pickImage(Activity form, int button, String file) {
        form.findViewById(button).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Putting the button id in the URI gives each image slot its own content address, so
        // registered streams do not overwrite each other.
        Uri uri = Uri.parse("content://media/external/images/media/" + button);
        try {
            byte[] png = Files.readAllBytes(Path.of(file));
            // The shadow resolver serves these bytes when the form opens the URI.
            shadowOf(form.getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png));
        } catch (java.io.IOException e) {
            // The checked exception is wrapped so that callers need not declare it.
            throw new AssertionError(e);
        }
        // Returns the pick result as the system would, with RESULT_OK and the URI as data.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(uri));
    }

    /** Submits the form, waits for the backend's message and returns what the backend stored. */
    private Map<String, String> send(Activity form, Form f) {
        // Clearing earlier toasts makes sure the awaited toast comes from this submit.
        ShadowToast.reset();
        form.findViewById(f.submit()).performClick();
        waitForToast(SENT);
        List<Map<String, String>> entries = backend.entries(f.mname());
        // The last entry is the newest one, which matters on a second send from the same screen.
        return entries.get(entries.size() - 1);
    }

    /** Submits and expects the toast, with no request sent (no progress dialog) and nothing stored. */
    private void refused(Activity form, Form f, String toast) {
        ShadowToast.reset();
        form.findViewById(f.submit()).performClick();
        assertEquals(toast, latestToast());
        // A progress dialog would mean a request had started.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertTrue(backend.entries(f.mname()).isEmpty());
    }

    private static void assertEntry(Map<String, String> entry, String... keysAndValues) {
        for (int i = 0; i < keysAndValues.length; i += 2) {
            // The key doubles as the assertion message, naming the field that differs.
            assertEquals(keysAndValues[i], keysAndValues[i + 1], entry.get(keysAndValues[i]));
        }
    }

    private static void assertJpeg(String base64) {
        // The MIME decoder accepts line breaks inside the base64 text.
        byte[] image = Base64.getMimeDecoder().decode(base64);
        // FF D8 is the JPEG start-of-image marker.
        assertEquals((byte) 0xFF, image[0]);
        assertEquals((byte) 0xD8, image[1]);
    }

    /** The payment dialog shows the amount; Pay Now opens the link. */
    private static void assertPayment(Activity form, String message, String link) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(message, shadowOf(dialog).getMessage().toString());
        // Pay Now is the positive button; it must start a view intent for the payment link.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Intent opened = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(link, opened.getDataString());
    }
}
