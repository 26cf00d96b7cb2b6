package com.brivavan.j2me.lcdui;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g3d.decals.CameraGroupStrategy;
import com.badlogic.gdx.graphics.g3d.decals.Decal;
import com.badlogic.gdx.graphics.g3d.decals.DecalBatch;
import com.brivavan.engine.animation.normal.Frame;

/** Decals (y-up, in the given camera's space) drawn with a DecalBatch, turned by updaters. */
public class DecalStage {

	private final Camera camera;
	/** the given camera moved back along z, so decals tilted out of the z=0 plane are not cut by the near plane */
	private final OrthographicCamera view = new OrthographicCamera();
	private final DecalBatch batch;
	private final ArrayList<Decal> decals = new ArrayList<Decal>();
	private final ArrayList<Updater> updaters = new ArrayList<Updater>();

	public DecalStage(int width, int height, Camera camera) {
		this.camera = camera;
		// The camera sits at z = far/2 looking down -z, so decals show from 1 unit in front of it
		// to far/2 behind z=0. For 800x480, far is 2560 and z runs from 1279 down to -1280.
		view.near = 1;
		view.far = 2 * (width + height);
		batch = new DecalBatch(new CameraGroupStrategy(view));
	}

	/** one decal per module of the frame */
	public ArrayList<Decal> addFrame(Frame frame, boolean transparent) {
		ArrayList<Decal> r = new ArrayList<Decal>();
		for (int i = 0; i < frame.modules.length; i++) {
			r.add(Decal.newDecal(frame.modules[i].width, frame.modules[i].height, frame.modules[i].textureRegion,
					transparent));
		}
		decals.addAll(r);
		return r;
	}

	public void addUpdater(Updater u) {
		updaters.add(u);
	}

	public void update() {
		// The size is read on every pass, so an updater added during update also runs in that same
		// pass.
		for (int i = 0; i < updaters.size(); i++) {
			updaters.get(i).update();
		}
	}

	public void render() {
		// Copied every frame, so decals follow the given camera's size, zoom and x-y position; its
		// z and its angle are not used.
		view.viewportWidth = camera.viewportWidth;
		view.viewportHeight = camera.viewportHeight;
		// Cameras other than orthographic draw at zoom 1.
		view.zoom = camera instanceof OrthographicCamera ? ((OrthographicCamera) camera).zoom : 1;
		view.position.set(camera.position.x, camera.position.y, view.far / 2);
		view.update();
		// Decals stay in the list and are queued again every frame.
		for (Decal d : decals) {
			batch.add(d);
		}
		batch.flush();
	}

	public void clear() {
		// The batch is kept, so the stage can be filled again.
		decals.clear();
		updaters.clear();
	}
}
