package com.lordabex.tilismatiduniya;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PagesTest extends AppTestBase {

    /**
     * Job 12: the Privacy Policy and Terms of Use sections show their pages' entries; an entry
     * with "No Image" shows no image.
     */
    @Test
    public void privacyPolicyAndTermsOfUseShowTheirEntries() {
        MainActivity main = launch(MainActivity.class);
        clickMenu(main, R.id.privacy_policy);
        RecyclerView privacy = list(main, R.id.recyclerViewPrivacyPolicy);
        waitFor("privacy policy", () -> count(privacy) == 2);
        View policy = row(privacy, 0);
        assertEquals("Privacy Policy", text(policy, R.id.textViewTitleContacts));
        assertEquals("We keep your details private.", text(policy, R.id.textViewContentContacts).trim());
        ImageView image = policy.findViewById(R.id.imageViewContacts);
        waitFor("its image", () -> colourOf(image) == 0x28A03C);
        View cookies = row(privacy, 1);
        assertEquals("Cookies", text(cookies, R.id.textViewTitleContacts));
        assertEquals(View.GONE, cookies.findViewById(R.id.imageViewContacts).getVisibility());

        clickMenu(main, R.id.terms_of_use);
        RecyclerView terms = list(main, R.id.recyclerViewTermsOfUse);
        waitFor("terms of use", () -> count(terms) == 2);
        assertEquals("Terms of Use", text(row(terms, 0), R.id.textViewTitleContacts));
        assertEquals(View.VISIBLE, row(terms, 0).findViewById(R.id.imageViewContacts).getVisibility());
        View orders = row(terms, 1);
        assertEquals("An order can be cancelled while it is New.", text(orders, R.id.textViewContentContacts).trim());
        assertEquals(View.GONE, orders.findViewById(R.id.imageViewContacts).getVisibility());
    }
}
