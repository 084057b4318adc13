/*
 * Handles the result of a silent Google sign-in attempt: success passes the task to
 * SignedInGoogleGameServices tagged "silent", while failure launches the interactive sign-in
 * intent.
 */
package com.galnetra.crestoria_ww;

import android.support.annotation.NonNull;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

class EpicActivity$9
  implements OnCompleteListener<GoogleSignInAccount>
{
  final EpicActivity activity;
  
  EpicActivity$9(EpicActivity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public void onComplete(@NonNull Task<GoogleSignInAccount> task)
  {
    // The interactive screen's result comes back to the activity under request code 101.
    if (task.isSuccessful())
    {
      this.activity.SignedInGoogleGameServices(task, "silent");
      return;
    }
    // silent sign-in failed; fall back to the interactive sign-in screen
    this.activity.startActivityForResult(this.activity.signInClient.getSignInIntent(), 101);
  }
}
