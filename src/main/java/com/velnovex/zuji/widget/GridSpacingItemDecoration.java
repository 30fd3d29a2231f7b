package com.velnovex.zuji.widget;

/**
 * Even gaps between the cells of a grid of spanCount columns; includeEdge also puts the gap around the outside.
 * The same as PictureSelector's decoration, which AlbumAdapter uses with the same arguments.
 */
public class GridSpacingItemDecoration extends com.luck.picture.lib.decoration.GridSpacingItemDecoration {
    public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge) {
        super(spanCount, spacing, includeEdge);
    }
}
