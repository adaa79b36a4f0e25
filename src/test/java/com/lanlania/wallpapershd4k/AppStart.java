/*
 * A Robolectric test that builds MainActivity through its full lifecycle and waits until the
 * wallpaper grid has children whose images all have drawables. It then reads the activity's
 * private arrWallpaper by reflection. For each item it prints the thumbnail url, with the drawn
 * size where the item has a view. Finally it draws the whole window into a PNG file. waitFor is
 * inherited from AppTestBase and takes a lambda that returns whether to stop.
 */
package com.lanlania.wallpapershd4k;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.lanlania.wallpapershd4k.activity.MainActivity;
import com.lanlania.wallpapershd4k.object.ObjectWall;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's start (see README): MainActivity on the Robolectric phone against the document server
 * stand-in; prints what the grid holds and writes target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        final RecyclerView grid = (RecyclerView) activity.findViewById(R.id.rlv_wallpaper);
        waitFor(() -> {
            // An empty grid counts as not ready, so the wait can't pass before the adapter has
            // bound any item.
            if (grid.getChildCount() == 0) {
                return false;
            }
            for (int i = 0; i < grid.getChildCount(); i++) {
                if (((ImageView) grid.getChildAt(i).findViewById(R.id.imv_wallpaper)).getDrawable() == null) {
                    return false;
                }
            }
            return true;
        });
        // The field name must match MainActivity's; if the field is renamed, getDeclaredField
        // throws NoSuchFieldException.
        Field field = MainActivity.class.getDeclaredField("arrWallpaper");
        field.setAccessible(true);
        List<?> walls = (List<?>) field.get(activity);
        System.out.println("Grid of " + walls.size() + " wallpapers, " + grid.getChildCount() + " shown:");
        for (int i = 0; i < walls.size(); i++) {
            // findViewByPosition returns null for items outside the shown area, and those lines
            // print the url alone.
            View child = grid.getLayoutManager().findViewByPosition(i);
            ImageView imageView = child == null ? null : (ImageView) child.findViewById(R.id.imv_wallpaper);
            System.out.println("  " + i + ": " + ((ObjectWall) walls.get(i)).getUrlThumb()
                    + (imageView == null ? "" : " thumbnail " + imageView.getDrawable().getIntrinsicWidth()
                    + "x" + imageView.getDrawable().getIntrinsicHeight()));
        }
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The relative path resolves against the test's working directory, and the target folder
        // must already exist or the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/screenshot.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/screenshot.png");
    }
}
