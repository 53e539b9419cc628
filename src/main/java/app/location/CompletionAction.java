/*
 * One-method hook run when a location operation finishes; an implementation may call the next one.
 */
package app.location;

public interface CompletionAction {
  void onFinished();
}
