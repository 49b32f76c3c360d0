/*
 * Immutable value of years, months and days, compared and hashed on all three ints. Nothing
 * normalizes the values, so Period(0, 12, 0) and Period(1, 0, 0) are not equal.
 */
package unnamed;

public final class Period {
    public final int years;
    public final int months;
    public final int days;

    public final int getYears() {
        return this.years;
    }

    public final int getMonths() {
        return this.months;
    }

    public final int getDays() {
        return this.days;
    }

    @Override
    public String toString() {
        return "MyPeriod(years=" + this.years + ", months=" + this.months + ", days=" + this.days + ")";
    }

    @Override
    public int hashCode() {
        // Integer.hashCode returns the int itself. For Period(1, 2, 3): 1, then 1*31+2 = 33, then
        // 33*31+3 = 1026.
        int result = Integer.hashCode(this.years);
        result = result * 31 + Integer.hashCode(this.months);
        result = result * 31 + Integer.hashCode(this.days);
        return result;
    }

    @Override
    public boolean equals(Object other) {
        // The same reference is equal at once; null or another type falls through to false.
        if (this != other) {
            if (other instanceof Period) {
                Period period = (Period)other;
                if (this.years == period.years && this.months == period.months && this.days == period.days) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Values are stored as given, with no range check, so negative parts are kept.
     */
    public Period(int years, int months, int days) {
        this.years = years;
        this.months = months;
        this.days = days;
    }
}
