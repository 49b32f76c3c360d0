package unnamed;

/**
 * Stand-in for the sign-in SDK's controller, which FocusOnTouchListener takes and doesn't use.
 */
public class SignInController {
}
