/*
 * Callbacks that shop components make on their owning shop; ItemSlot calls previewItem when one of
 * its rows is touched.
 */
package com.cyderel.life.production.retrocat.entites.shop;

import com.cyderel.life.production.retrocat.entites.Entity;

public interface Shop
{
    public void pageNext();

    public void pageBack();

    public void previewItem(Entity e);

    public void buy();
}
