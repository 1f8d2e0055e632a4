// Stand-in for the engine's texture made from an asset (AndEngine, shipped under shortened names): it
// opens the asset, so a missing one throws; nothing is decoded or drawn.
package org.andengine.opengl.c.b;

import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

import org.andengine.opengl.c.TextureManager;

public class a extends org.andengine.opengl.c.a_2 {

	public a(TextureManager textureManager, AssetManager assetManager, String path, org.andengine.opengl.c.f textureOptions) throws IOException {
		super(textureManager, textureOptions);
		InputStream asset = assetManager.open(path);
		asset.close();
	}
}
