package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.volley.NetworkDispatcher;
import com.lordabex.tilismatiduniya.TilismatiDunyaStorageClasses.TilismatiStorageClass;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class SoftCopyTest extends AppTestBase {

    /** Opens the details of the first book, which has a soft copy, and returns its first pack's row. */
    private View bookPack(DisplayProductDetailsActivity details) {
        final RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        waitFor("packs", () -> count(packs) == 2);
        return row(packs, 0);
    }

    @Test
    public void paidSoftCopyIsDownloadedUnderTheTitle() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Ali", "ali@mail.test", "secret1");
        DisplayProductDetailsActivity details = openProduct("101", "Ilm-e-Jafar Part 1");
        final View pack = bookPack(details);
        waitFor("paid check", () -> pack.findViewById(R.id.payNowWithPayU).getVisibility() == View.VISIBLE);
        assertEquals("For Soft Copy Download Just Pay 150Rs Only.", text(pack, R.id.productOfferPrice));
        assertEquals(View.GONE, pack.findViewById(R.id.downloadPdf).getVisibility());

        pack.findViewById(R.id.payNowWithPayU).performClick();
        PaymentPDFActivity payment = follow(details, PaymentPDFActivity.class);
        payment.findViewById(R.id.butnPayPdf).performClick();
        answerPaid(payment);
        waitFor("purchase recorded", payment::isFinishing);

        details = openProduct("101", "Ilm-e-Jafar Part 1");
        final View paid = bookPack(details);
        waitFor("download offered", () -> paid.findViewById(R.id.downloadPdf).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, paid.findViewById(R.id.payNowWithPayU).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.textViewDownloaded).getVisibility());

        paid.findViewById(R.id.downloadPdf).performClick();
        File saved = new File(context().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "Ilm-e-Jafar Part 1.pdf");
        waitForToast("Saved to " + saved.getAbsolutePath());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/backend/data/files/guide.pdf")), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void guestIsSentToLoginAndUnpaidPaymentRecordsNothing() {
        launch(MainActivity.class);
        DisplayProductDetailsActivity details = openProduct("101", "Ilm-e-Jafar Part 1");
        View pack = bookPack(details);
        assertEquals(View.VISIBLE, pack.findViewById(R.id.payNowWithPayU).getVisibility());
        pack.findViewById(R.id.payNowWithPayU).performClick();
        assertEquals("Please Login to pay and download", latestToast());
        follow(details, RegistrationActivity.class);
        assertEquals(1, TilismatiStorageClass.getLoginPDF());

        registerAndLogin("Sara", "sara@mail.test", "secret2");
        details = openProduct("101", "Ilm-e-Jafar Part 1");
        final View unpaid = bookPack(details);
        unpaid.findViewById(R.id.payNowWithPayU).performClick();
        PaymentPDFActivity payment = follow(details, PaymentPDFActivity.class);
        payment.findViewById(R.id.butnPayPdf).performClick();
        answerPayment(payment);
        assertEquals(context().getString(R.string.payment_not_completed), latestToast());

        details = openProduct("101", "Ilm-e-Jafar Part 1");
        View still = bookPack(details);
        settle();
        assertEquals(View.VISIBLE, still.findViewById(R.id.payNowWithPayU).getVisibility());
        assertEquals(View.GONE, still.findViewById(R.id.downloadPdf).getVisibility());
    }

    /**
     * Job 15: a pack row bound again to an unpaid pack, or bound before the list's layout, shows
     * its own pack's paid state; the checks start no request queues of their own.
     */
    @Test
    public void paidStateFollowsTheBoundPack() throws Exception {
        launch(MainActivity.class);
        registerAndLogin("Ali", "ali@mail.test", "secret1");
        api().softCopyPayment("softcopy_payment", "ali@mail.test", "101", "1", "success").execute();
        DisplayProductDetailsActivity details = openProduct("101", "Ilm-e-Jafar Part 1");
        RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        View paid = bookPack(details);
        waitFor("download offered", () -> paid.findViewById(R.id.downloadPdf).getVisibility() == View.VISIBLE);
        long dispatchers = volleyDispatchers();

        packs.getAdapter().bindViewHolder(packs.getChildViewHolder(paid), 1);
        waitFor("paid check of the second pack", () -> backend.requests("softcopy_dwnld") >= 3);
        settle();
        assertEquals("For Soft Copy Download Just Pay 150Rs Only.", text(paid, R.id.productOfferPrice));
        assertEquals(View.VISIBLE, paid.findViewById(R.id.productOfferPrice).getVisibility());
        assertEquals(View.VISIBLE, paid.findViewById(R.id.payNowWithPayU).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.downloadPdf).getVisibility());
        assertEquals(View.GONE, paid.findViewById(R.id.textViewDownloaded).getVisibility());
        assertEquals(dispatchers, volleyDispatchers());

        RecyclerView.ViewHolder early = packs.getAdapter().createViewHolder(packs, 0);
        packs.getAdapter().bindViewHolder(early, 0);
        waitFor("download offered", () -> early.itemView.findViewById(R.id.downloadPdf).getVisibility() == View.VISIBLE);
    }

    private static long volleyDispatchers() {
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count();
    }

    @Test
    public void productWithoutFileOffersNoSoftCopy() {
        TilismatiStorageClass.setProductId("102");
        DisplayProductDetailsActivity details = launch(DisplayProductDetailsActivity.class);
        final RecyclerView packs = list(details, R.id.recyclerViewProductDetails);
        waitFor("pack", () -> count(packs) == 1);
        View pack = row(packs, 0);
        assertEquals(View.GONE, pack.findViewById(R.id.payNowWithPayU).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.downloadPdf).getVisibility());
        assertEquals(View.GONE, pack.findViewById(R.id.productOfferPrice).getVisibility());
    }
}
