/*
 * Drives the kitchen scene through Host and checks the shop on screen. The money box, preview box
 * and item list are each found by matching a pixel just inside their left edge with the frame
 * asset's border pixel. Tapping item slot 1 is expected to show that slot's own entity, named
 * poop, in the preview.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import com.cyderel.life.production.retrocat.Host;
import com.cyderel.life.production.retrocat.assets.Asset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
public class ShopTest {

    @Test
    public void shopIsDrawnPreviewsAPressedItemAndItsToggleShowsAndHidesTheFrame() throws Exception {
        Host host = new Host().kitchen();
        BasicShop shop = host.game.getBasicShop();
        Bitmap screen = host.draw();
        int border = Asset.SHOP_ASSET_FRAME.getPixel(0, 3);
        assertEquals(border, screen.getPixel(shop.moneyBox.getPosX() + 1, shop.moneyBox.getPosY() + 20));
        assertEquals(border, screen.getPixel(shop.previewBox.getPosX() + 1, shop.previewBox.getPosY() + 100));
        assertEquals(border, screen.getPixel(shop.itemList.getPosX() + 1, shop.itemList.getPosY() + 250));

        ItemSlot slot = shop.itemList.getItemSlot()[1];
        host.tap(slot.getPosX() + 30, slot.getPosY() + 20);
        assertTrue(shop.previewBox.isShow());
        assertSame(slot.getE(), shop.previewBox.getPreviewEntity());
        assertEquals("poop", shop.previewBox.getPreviewEntity().getName());

        // Each tap at 374,174 is followed by one frame before the check; the first opens the shop
        // box, drawn with its border, and the second closes it.
        host.tap(374, 174);
        host.frames(1);
        assertTrue(host.game.getShopBox().isSHOW());
        assertEquals(border, host.draw().getPixel(host.game.getShopBox().getPosX() + 1, host.game.getShopBox().getPosY() + 30));
        host.tap(374, 174);
        host.frames(1);
        assertFalse(host.game.getShopBox().isSHOW());
    }
}
