// Stand-in for the device's GPU under Robolectric, which has none: libGDX's OpenGL ES 2.0 check answers yes,
// and pause and destroy, which wait for a render thread that never draws here, return at once.
package gpu;

import com.badlogic.gdx.backends.android.AndroidGraphics;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(AndroidGraphics.class)
public class ShadowAndroidGraphics {
	@Implementation
	protected boolean checkGL20() {
		return true;
	}

	@Implementation
	protected void pause() {
	}

	@Implementation
	protected void destroy() {
	}
}
