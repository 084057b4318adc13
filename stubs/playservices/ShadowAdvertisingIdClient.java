package playservices;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A stand-in for the Google Play services app's advertising-ID service, which these machines lack:
 * a Robolectric shadow of the client's one call, answering one random ID per run, ad tracking not
 * limited. robolectric.properties registers it for every run.
 */
@Implements(AdvertisingIdClient.class)
public class ShadowAdvertisingIdClient
{
  private static final String ID = UUID.randomUUID().toString();
  
  @Implementation
  public static AdvertisingIdClient.Info getAdvertisingIdInfo(Context context)
  {
    return new AdvertisingIdClient.Info(ID, false);
  }
}
