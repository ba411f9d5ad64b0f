package com.bralevo.nativecasino.opengateway.service.core.shared;

/**
 * A playing card as the core hands it over: a suit code and a value code. The codes are the
 * getValue() of the nested enums; values run from the two (0) to the ace (12), so the ace ranks
 * highest and every value below 9 is a number card.
 */
public class PTCCard {

    public enum PTCCardSuitType {
        PTCCardSuitTypeClubs(0, "Clubs"),
        PTCCardSuitTypeDiamonds(1, "Diamonds"),
        PTCCardSuitTypeHearts(2, "Hearts"),
        PTCCardSuitTypeSpades(3, "Spades");

        private final int value;
        private final String text;

        PTCCardSuitType(int value, String text) {
            this.value = value;
            this.text = text;
        }

        public int getValue() {
            return value;
        }

        /** The suit name, as the card asset paths use it. */
        @Override
        public String toString() {
            return text;
        }

        public static PTCCardSuitType byValue(int value) {
            for (PTCCardSuitType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException("unknown suit " + value);
        }
    }

    public enum PTCCardValueType {
        PTCCardValueType2(0, 2, "2"),
        PTCCardValueType3(1, 3, "3"),
        PTCCardValueType4(2, 4, "4"),
        PTCCardValueType5(3, 5, "5"),
        PTCCardValueType6(4, 6, "6"),
        PTCCardValueType7(5, 7, "7"),
        PTCCardValueType8(6, 8, "8"),
        PTCCardValueType9(7, 9, "9"),
        PTCCardValueType10(8, 10, "10"),
        PTCCardValueTypeJack(9, 10, "J"),
        PTCCardValueTypeQueen(10, 10, "Q"),
        PTCCardValueTypeKing(11, 10, "K"),
        PTCCardValueTypeAce(12, 11, "A");

        private final int value;
        private final int score;
        private final String text;

        PTCCardValueType(int value, int score, String text) {
            this.value = value;
            this.score = score;
            this.text = text;
        }

        /** The value code; it orders the values from the two up to the ace. */
        public int getValue() {
            return value;
        }

        /** The points the card counts in blackjack (the ace its high count). */
        public int getScore() {
            return score;
        }

        /** The face text, as the card asset paths use it. */
        @Override
        public String toString() {
            return text;
        }

        public static PTCCardValueType byValue(int value) {
            for (PTCCardValueType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            throw new IllegalArgumentException("unknown card value " + value);
        }
    }

    private final PTCCardSuitType ptcCardSuitType;
    private final PTCCardValueType ptcCardValueType;

    public PTCCard(int suit, int value) {
        this.ptcCardSuitType = PTCCardSuitType.byValue(suit);
        this.ptcCardValueType = PTCCardValueType.byValue(value);
    }

    public PTCCardSuitType getPtcCardSuitType() {
        return ptcCardSuitType;
    }

    public PTCCardValueType getPtcCardValueType() {
        return ptcCardValueType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PTCCard)) {
            return false;
        }
        PTCCard other = (PTCCard) o;
        return ptcCardSuitType == other.ptcCardSuitType && ptcCardValueType == other.ptcCardValueType;
    }

    @Override
    public int hashCode() {
        return ptcCardSuitType.getValue() * 13 + ptcCardValueType.getValue();
    }

    @Override
    public String toString() {
        return ptcCardValueType + " of " + ptcCardSuitType;
    }
}
