package host;

import com.galnetra.crestoria_ww.EpicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A stand-in for the Android system, which these machines lack: starts EpicActivity under Robolectric
 * and prints what the game can read of it.
 * Run with: mvn -B -ntp test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void launch() throws Exception
  {
    EpicActivity activity = Robolectric.buildActivity(EpicActivity.class).setup().get();
    for (int i = 0; i < 500 && activity.advertisingId == null; i++) {
      Thread.sleep(10);
    }
    System.out.println("Started " + activity.getClass().getName() + "; advertisingId = " + activity.advertisingId);
  }
}
