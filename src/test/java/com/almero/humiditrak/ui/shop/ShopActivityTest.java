package com.almero.humiditrak.ui.shop;

import android.webkit.WebView;

import com.almero.humiditrak.R;
import com.almero.humiditrak.TestCloud;
import com.almero.humiditrak.ui.AppStart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.UUID;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShopActivityTest {

    @Test
    public void showsTheStorePageOfTheBranding() throws Exception {
        TestCloud.startSignedIn(UUID.randomUUID() + "@example.com");
        ShopActivity shop = Robolectric.buildActivity(ShopActivity.class).setup().visible().get();
        AppStart.waitUntil(() -> shop.findViewById(R.id.wv_shop) != null);
        WebView page = shop.findViewById(R.id.wv_shop);
        assertEquals("http://store.example/index/", shadowOf(page).getLastLoadedUrl());
    }
}
