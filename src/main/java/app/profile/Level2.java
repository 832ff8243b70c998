package app.profile;

/**
 * Levels compare by value only; the private constructor keeps these five constants as the only
 * instances.
 */
public class Level2 {

  public static final Level2 LOWEST = new Level2(0);
  public static final Level2 LOW = new Level2(1);
  public static final Level2 MEDIUM = new Level2(2);
  public static final Level2 HIGH = new Level2(3);
  public static final Level2 HIGHEST = new Level2(4);

  private final int value;

  private Level2(int value) {
    this.value = value;
  }

  public boolean isSameLevel(Level2 other) {
    return this.value == other.value;
  }

  public boolean isLowerThan(Level2 other) {
    return this.value < other.value;
  }
}
