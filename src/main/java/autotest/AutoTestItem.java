package autotest;

/**
 * One row of the automated tests log.
 */
public class AutoTestItem {
}
