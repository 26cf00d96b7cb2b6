/*
 * Holds a fixed table of point routes, indexed first by level and then by entrance, and returns
 * any one route as a new array in one of two encodings. The static initializer builds the whole
 * table once, when the class is initialized. It mostly works by setting only the nonzero slots of
 * zero-filled int arrays, so every slot it leaves alone reads as 0. Each route is a flat run of
 * alternating x and y values. getPaths packs each point into a single int with y in the high 16
 * bits, while getExactPaths returns {x, y} rows multiplied by PMap.tileWH. Neither method checks
 * its indices, so callers must ask only for levels and entrances that exist.
 */
package com.ralrelio.epicdefense0.def;

import com.brivavan.engine.map.perspective.PMap;

public class Paths {
    /**
     * Indexed as paths[level][entrance][k]. Even k hold an x and the following odd k hold its y,
     * so a route of n points takes 2n ints. The field is final but the arrays inside it are not,
     * so a write into any slot changes what every later getPaths or getExactPaths call returns for
     * that route.
     */
    public static final int[][][] paths;

    /**
     * Nothing to set up here: all state lives in the static table, which is filled when the class
     * is initialized, not when an instance is built.
     */
    public Paths() {
    }

    // 每一个地图的每一条路径
    static {
        // Sized for 66 level slots. Slots 0–59 get route lists below and slots 60–65 get empty
        // lists, so every slot is non-null by the time the table is published at the end of this
        // block.
        int[][][] levels = new int[66][][];

        // level 0
        int[][] level0 = new int[2][];
        // Java zero-fills a new int array, so a slot that is never assigned holds 0. Here slot 0
        // is skipped, which makes the first point (0,10). Read as pairs, the route is
        // (0,10),(5,10),(5,5),(10,5),(10,11),(20,11),(20,7),(12,7),(12,3),(24,3). Each step
        // changes only x or only y, and getPaths(0,0) returns ten packed ints.
        int[] level0Entrance0 = new int[20];
        level0Entrance0[1] = 10;
        level0Entrance0[2] = 5;
        level0Entrance0[3] = 10;
        level0Entrance0[4] = 5;
        level0Entrance0[5] = 5;
        level0Entrance0[6] = 10;
        level0Entrance0[7] = 5;
        level0Entrance0[8] = 10;
        level0Entrance0[9] = 11;
        level0Entrance0[10] = 20;
        level0Entrance0[11] = 11;
        level0Entrance0[12] = 20;
        level0Entrance0[13] = 7;
        level0Entrance0[14] = 12;
        level0Entrance0[15] = 7;
        level0Entrance0[16] = 12;
        level0Entrance0[17] = 3;
        level0Entrance0[18] = 24;
        level0Entrance0[19] = 3;
        level0[0] = level0Entrance0;
        // Each of levels 0–59 ends its list with one extra two-slot array that is left all zero.
        // Through getPaths it yields the single value 0, and through getExactPaths the single row
        // {0,0}. Level 0 therefore accepts entrance indices 0 and 1.
        level0[1] = new int[2];
        levels[0] = level0;


        // level1
        int[][] level1 = new int[2][];
        // Built the same way as level 0, with slot 0 left at 0. Pairs:
        // (0,10),(13,10),(13,7),(5,7),(5,4),(17,4),(17,10),(20,10),(20,4),(24,4). x runs back from
        // 13 to 5, so the points are not sorted by x; the order of the pairs, not their x values,
        // gives the sequence.
        int[] level1Entrance0 = new int[20];
        level1Entrance0[1] = 10;
        level1Entrance0[2] = 13;
        level1Entrance0[3] = 10;
        level1Entrance0[4] = 13;
        level1Entrance0[5] = 7;
        level1Entrance0[6] = 5;
        level1Entrance0[7] = 7;
        level1Entrance0[8] = 5;
        level1Entrance0[9] = 4;
        level1Entrance0[10] = 17;
        level1Entrance0[11] = 4;
        level1Entrance0[12] = 17;
        level1Entrance0[13] = 10;
        level1Entrance0[14] = 20;
        level1Entrance0[15] = 10;
        level1Entrance0[16] = 20;
        level1Entrance0[17] = 4;
        level1Entrance0[18] = 24;
        level1Entrance0[19] = 4;
        level1[0] = level1Entrance0;
        level1[1] = new int[2];
        levels[1] = level1;


        // level2
        int[][] level2 = new int[2][];
        // Here slot 1 is the one left unassigned, so the route starts at (5,0) with y=0 rather
        // than x=0. Pairs: (5,0),(5,10),(10,10),(10,4),(18,4),(18,7),(13,7),(13,10),(24,10), nine
        // points from 18 ints.
        int[] level2Entrance0 = new int[18];
        level2Entrance0[0] = 5;
        level2Entrance0[2] = 5;
        level2Entrance0[3] = 10;
        level2Entrance0[4] = 10;
        level2Entrance0[5] = 10;
        level2Entrance0[6] = 10;
        level2Entrance0[7] = 4;
        level2Entrance0[8] = 18;
        level2Entrance0[9] = 4;
        level2Entrance0[10] = 18;
        level2Entrance0[11] = 7;
        level2Entrance0[12] = 13;
        level2Entrance0[13] = 7;
        level2Entrance0[14] = 13;
        level2Entrance0[15] = 10;
        level2Entrance0[16] = 24;
        level2Entrance0[17] = 10;
        level2[0] = level2Entrance0;
        level2[1] = new int[2];
        levels[2] = level2;


        // level3
        int[][] level3 = new int[2][];
        // Like level 2, this route starts with y left at 0:
        // (13,0),(13,6),(5,6),(5,11),(18,11),(18,6),(16,6),(16,3),(21,3),(21,7),(24,7). The 22
        // ints give 11 points, and getPaths packs the first one as (0<<16) + 13 = 13.
        int[] level3Entrance0 = new int[22];
        level3Entrance0[0] = 13;
        level3Entrance0[2] = 13;
        level3Entrance0[3] = 6;
        level3Entrance0[4] = 5;
        level3Entrance0[5] = 6;
        level3Entrance0[6] = 5;
        level3Entrance0[7] = 11;
        level3Entrance0[8] = 18;
        level3Entrance0[9] = 11;
        level3Entrance0[10] = 18;
        level3Entrance0[11] = 6;
        level3Entrance0[12] = 16;
        level3Entrance0[13] = 6;
        level3Entrance0[14] = 16;
        level3Entrance0[15] = 3;
        level3Entrance0[16] = 21;
        level3Entrance0[17] = 3;
        level3Entrance0[18] = 21;
        level3Entrance0[19] = 7;
        level3Entrance0[20] = 24;
        level3Entrance0[21] = 7;
        level3[0] = level3Entrance0;
        level3[1] = new int[2];
        levels[3] = level3;


        // level4
        int[][] level4 = new int[2][];
        // Pairs: (0,7),(5,7),(5,11),(9,11),(9,3),(13,3),(13,11),(21,11),(21,7),(17,7),(17,5).
        // Unlike levels 0–3, this route does not finish at x=24; its last point is (17,5), taken
        // from slots 20 and 21.
        int[] level4Entrance0 = new int[22];
        level4Entrance0[1] = 7;
        level4Entrance0[2] = 5;
        level4Entrance0[3] = 7;
        level4Entrance0[4] = 5;
        level4Entrance0[5] = 11;
        level4Entrance0[6] = 9;
        level4Entrance0[7] = 11;
        level4Entrance0[8] = 9;
        level4Entrance0[9] = 3;
        level4Entrance0[10] = 13;
        level4Entrance0[11] = 3;
        level4Entrance0[12] = 13;
        level4Entrance0[13] = 11;
        level4Entrance0[14] = 21;
        level4Entrance0[15] = 11;
        level4Entrance0[16] = 21;
        level4Entrance0[17] = 7;
        level4Entrance0[18] = 17;
        level4Entrance0[19] = 7;
        level4Entrance0[20] = 17;
        level4Entrance0[21] = 5;
        level4[0] = level4Entrance0;
        level4[1] = new int[2];
        levels[4] = level4;


        // level5
        int[][] level5 = new int[2][];
        // 28 ints give 14 points:
        // (0,3),(10,3),(10,6),(7,6),(7,8),(4,8),(4,11),(20,11),(20,8),(17,8),(17,6),(14,6),(14,3),(24,3).
        // The route starts and ends on y=3, and in the middle it turns back to x=4 before the long
        // run to x=20.
        int[] level5Entrance0 = new int[28];
        level5Entrance0[1] = 3;
        level5Entrance0[2] = 10;
        level5Entrance0[3] = 3;
        level5Entrance0[4] = 10;
        level5Entrance0[5] = 6;
        level5Entrance0[6] = 7;
        level5Entrance0[7] = 6;
        level5Entrance0[8] = 7;
        level5Entrance0[9] = 8;
        level5Entrance0[10] = 4;
        level5Entrance0[11] = 8;
        level5Entrance0[12] = 4;
        level5Entrance0[13] = 11;
        level5Entrance0[14] = 20;
        level5Entrance0[15] = 11;
        level5Entrance0[16] = 20;
        level5Entrance0[17] = 8;
        level5Entrance0[18] = 17;
        level5Entrance0[19] = 8;
        level5Entrance0[20] = 17;
        level5Entrance0[21] = 6;
        level5Entrance0[22] = 14;
        level5Entrance0[23] = 6;
        level5Entrance0[24] = 14;
        level5Entrance0[25] = 3;
        level5Entrance0[26] = 24;
        level5Entrance0[27] = 3;
        level5[0] = level5Entrance0;
        level5[1] = new int[2];
        levels[5] = level5;


        // level6
        int[][] level6 = new int[3][];
        // Written as an array literal, so every value is spelled out:
        // (5,14),(5,3),(19,3),(19,7),(12,7),(12,11),(24,11). Level 6 is the first level with two
        // routes, so its trailing all-zero array sits at index 2.
        level6[0] = new int[]{5, 14, 5, 3, 19, 3, 19, 7, 12, 7, 12, 11, 24, 11};
        // Pairs: (0,11),(8,11),(8,3),(19,3),(19,7),(12,7),(12,11),(24,11). From (19,3) onward the
        // points match entrance 0 exactly, so the two routes share their last five points.
        int[] level6Entrance1 = new int[16];
        level6Entrance1[1] = 11;
        level6Entrance1[2] = 8;
        level6Entrance1[3] = 11;
        level6Entrance1[4] = 8;
        level6Entrance1[5] = 3;
        level6Entrance1[6] = 19;
        level6Entrance1[7] = 3;
        level6Entrance1[8] = 19;
        level6Entrance1[9] = 7;
        level6Entrance1[10] = 12;
        level6Entrance1[11] = 7;
        level6Entrance1[12] = 12;
        level6Entrance1[13] = 11;
        level6Entrance1[14] = 24;
        level6Entrance1[15] = 11;
        level6[1] = level6Entrance1;
        level6[2] = new int[2];
        levels[6] = level6;


        // level7
        int[][] level7 = new int[3][];
        // Slot 1 is unset, so the route starts at (4,0):
        // (4,0),(4,4),(19,4),(19,7),(12,7),(12,10),(15,10),(15,14). The final y=14 is set
        // explicitly in slot 15.
        int[] level7Entrance0 = new int[16];
        level7Entrance0[0] = 4;
        level7Entrance0[2] = 4;
        level7Entrance0[3] = 4;
        level7Entrance0[4] = 19;
        level7Entrance0[5] = 4;
        level7Entrance0[6] = 19;
        level7Entrance0[7] = 7;
        level7Entrance0[8] = 12;
        level7Entrance0[9] = 7;
        level7Entrance0[10] = 12;
        level7Entrance0[11] = 10;
        level7Entrance0[12] = 15;
        level7Entrance0[13] = 10;
        level7Entrance0[14] = 15;
        level7Entrance0[15] = 14;
        level7[0] = level7Entrance0;
        // Pairs: (0,10),(9,10),(9,4),(19,4),(19,7),(12,7),(12,10),(15,10),(15,14). From (19,4) on
        // it repeats entrance 0 point for point, so the two routes differ only in how they reach
        // (19,4).
        int[] level7Entrance1 = new int[18];
        level7Entrance1[1] = 10;
        level7Entrance1[2] = 9;
        level7Entrance1[3] = 10;
        level7Entrance1[4] = 9;
        level7Entrance1[5] = 4;
        level7Entrance1[6] = 19;
        level7Entrance1[7] = 4;
        level7Entrance1[8] = 19;
        level7Entrance1[9] = 7;
        level7Entrance1[10] = 12;
        level7Entrance1[11] = 7;
        level7Entrance1[12] = 12;
        level7Entrance1[13] = 10;
        level7Entrance1[14] = 15;
        level7Entrance1[15] = 10;
        level7Entrance1[16] = 15;
        level7Entrance1[17] = 14;
        level7[1] = level7Entrance1;
        level7[2] = new int[2];
        levels[7] = level7;


        // level8
        int[][] level8 = new int[3][];
        // 24 ints give 12 points:
        // (0,7),(6,7),(6,3),(10,3),(10,10),(12,10),(12,6),(15,6),(15,2),(18,2),(18,7),(24,7).
        int[] level8Entrance0 = new int[24];
        level8Entrance0[1] = 7;
        level8Entrance0[2] = 6;
        level8Entrance0[3] = 7;
        level8Entrance0[4] = 6;
        level8Entrance0[5] = 3;
        level8Entrance0[6] = 10;
        level8Entrance0[7] = 3;
        level8Entrance0[8] = 10;
        level8Entrance0[9] = 10;
        level8Entrance0[10] = 12;
        level8Entrance0[11] = 10;
        level8Entrance0[12] = 12;
        level8Entrance0[13] = 6;
        level8Entrance0[14] = 15;
        level8Entrance0[15] = 6;
        level8Entrance0[16] = 15;
        level8Entrance0[17] = 2;
        level8Entrance0[18] = 18;
        level8Entrance0[19] = 2;
        level8Entrance0[20] = 18;
        level8Entrance0[21] = 7;
        level8Entrance0[22] = 24;
        level8Entrance0[23] = 7;
        level8[0] = level8Entrance0;
        // Pairs: (0,7),(8,7),(8,10),(5,10),(5,12),(18,12),(18,10),(16,10),(16,7),(24,7). This
        // route shares only its first and last points with entrance 0; its middle takes a
        // different detour.
        int[] level8Entrance1 = new int[20];
        level8Entrance1[1] = 7;
        level8Entrance1[2] = 8;
        level8Entrance1[3] = 7;
        level8Entrance1[4] = 8;
        level8Entrance1[5] = 10;
        level8Entrance1[6] = 5;
        level8Entrance1[7] = 10;
        level8Entrance1[8] = 5;
        level8Entrance1[9] = 12;
        level8Entrance1[10] = 18;
        level8Entrance1[11] = 12;
        level8Entrance1[12] = 18;
        level8Entrance1[13] = 10;
        level8Entrance1[14] = 16;
        level8Entrance1[15] = 10;
        level8Entrance1[16] = 16;
        level8Entrance1[17] = 7;
        level8Entrance1[18] = 24;
        level8Entrance1[19] = 7;
        level8[1] = level8Entrance1;
        level8[2] = new int[2];
        levels[8] = level8;


        // level9
        int[][] level9 = new int[3][];
        // Pairs: (0,8),(9,8),(9,11),(12,11),(12,6),(16,6),(16,2),(8,2),(8,4),(10,4). The route
        // ends at (10,4) instead of running out to x=24.
        int[] level9Entrance0 = new int[20];
        level9Entrance0[1] = 8;
        level9Entrance0[2] = 9;
        level9Entrance0[3] = 8;
        level9Entrance0[4] = 9;
        level9Entrance0[5] = 11;
        level9Entrance0[6] = 12;
        level9Entrance0[7] = 11;
        level9Entrance0[8] = 12;
        level9Entrance0[9] = 6;
        level9Entrance0[10] = 16;
        level9Entrance0[11] = 6;
        level9Entrance0[12] = 16;
        level9Entrance0[13] = 2;
        level9Entrance0[14] = 8;
        level9Entrance0[15] = 2;
        level9Entrance0[16] = 8;
        level9Entrance0[17] = 4;
        level9Entrance0[18] = 10;
        level9Entrance0[19] = 4;
        level9[0] = level9Entrance0;
        // Literal route starting at (19,14):
        // (19,14),(19,8),(15,8),(15,11),(12,11),(12,6),(16,6),(16,2),(8,2),(8,4),(10,4). From
        // (12,11) on it equals entrance 0, so both end at (10,4). Its 22 ints give getPaths 11
        // packed values.
        level9[1] = new int[]{19, 14, 19, 8, 15, 8, 15, 11, 12, 11, 12, 6, 16, 6, 16, 2, 8, 2, 8, 4, 10, 4};
        level9[2] = new int[2];
        levels[9] = level9;


        // level10
        int[][] level10 = new int[3][];
        // Pairs: (0,4),(6,4),(6,7),(12,7),(12,11),(18,11),(18,7),(24,7).
        int[] level10Entrance0 = new int[16];
        level10Entrance0[1] = 4;
        level10Entrance0[2] = 6;
        level10Entrance0[3] = 4;
        level10Entrance0[4] = 6;
        level10Entrance0[5] = 7;
        level10Entrance0[6] = 12;
        level10Entrance0[7] = 7;
        level10Entrance0[8] = 12;
        level10Entrance0[9] = 11;
        level10Entrance0[10] = 18;
        level10Entrance0[11] = 11;
        level10Entrance0[12] = 18;
        level10Entrance0[13] = 7;
        level10Entrance0[14] = 24;
        level10Entrance0[15] = 7;
        level10[0] = level10Entrance0;
        // Pairs: (0,10),(6,10),(6,7),(12,7),(12,3),(18,3),(18,7),(24,7). Each y is 14 minus the
        // matching y of entrance 0 (4↔10, 11↔3, 7↔7) at the same x, so the two routes mirror each
        // other across y=7.
        int[] level10Entrance1 = new int[16];
        level10Entrance1[1] = 10;
        level10Entrance1[2] = 6;
        level10Entrance1[3] = 10;
        level10Entrance1[4] = 6;
        level10Entrance1[5] = 7;
        level10Entrance1[6] = 12;
        level10Entrance1[7] = 7;
        level10Entrance1[8] = 12;
        level10Entrance1[9] = 3;
        level10Entrance1[10] = 18;
        level10Entrance1[11] = 3;
        level10Entrance1[12] = 18;
        level10Entrance1[13] = 7;
        level10Entrance1[14] = 24;
        level10Entrance1[15] = 7;
        level10[1] = level10Entrance1;
        level10[2] = new int[2];
        levels[10] = level10;


        // level11
        int[][] level11 = new int[3][];
        // Literal: (4,14),(4,7),(12,7),(12,11),(16,11),(16,3),(20,3),(20,7),(24,7).
        level11[0] = new int[]{4, 14, 4, 7, 12, 7, 12, 11, 16, 11, 16, 3, 20, 3, 20, 7, 24, 7};
        // Pairs: (0,3),(12,3),(12,11),(16,11),(16,3),(20,3),(20,7),(24,7). It reaches (12,11) from
        // (12,3), while entrance 0 arrives from (12,7); from there both lists are identical.
        int[] level11Entrance1 = new int[16];
        level11Entrance1[1] = 3;
        level11Entrance1[2] = 12;
        level11Entrance1[3] = 3;
        level11Entrance1[4] = 12;
        level11Entrance1[5] = 11;
        level11Entrance1[6] = 16;
        level11Entrance1[7] = 11;
        level11Entrance1[8] = 16;
        level11Entrance1[9] = 3;
        level11Entrance1[10] = 20;
        level11Entrance1[11] = 3;
        level11Entrance1[12] = 20;
        level11Entrance1[13] = 7;
        level11Entrance1[14] = 24;
        level11Entrance1[15] = 7;
        level11[1] = level11Entrance1;
        level11[2] = new int[2];
        levels[11] = level11;


        // level12
        int[][] level12 = new int[3][];
        // 28 ints give 14 points:
        // (0,7),(4,7),(4,9),(6,9),(6,11),(9,11),(9,6),(11,6),(11,11),(16,11),(16,9),(18,9),(18,7),(24,7).
        int[] level12Entrance0 = new int[28];
        level12Entrance0[1] = 7;
        level12Entrance0[2] = 4;
        level12Entrance0[3] = 7;
        level12Entrance0[4] = 4;
        level12Entrance0[5] = 9;
        level12Entrance0[6] = 6;
        level12Entrance0[7] = 9;
        level12Entrance0[8] = 6;
        level12Entrance0[9] = 11;
        level12Entrance0[10] = 9;
        level12Entrance0[11] = 11;
        level12Entrance0[12] = 9;
        level12Entrance0[13] = 6;
        level12Entrance0[14] = 11;
        level12Entrance0[15] = 6;
        level12Entrance0[16] = 11;
        level12Entrance0[17] = 11;
        level12Entrance0[18] = 16;
        level12Entrance0[19] = 11;
        level12Entrance0[20] = 16;
        level12Entrance0[21] = 9;
        level12Entrance0[22] = 18;
        level12Entrance0[23] = 9;
        level12Entrance0[24] = 18;
        level12Entrance0[25] = 7;
        level12Entrance0[26] = 24;
        level12Entrance0[27] = 7;
        level12[0] = level12Entrance0;
        // Pairs:
        // (0,7),(6,7),(6,5),(8,5),(8,3),(13,3),(13,8),(15,8),(15,3),(18,3),(18,5),(20,5),(20,7),(24,7).
        // It has the same start and end as entrance 0, but its y values range over 3–8 where
        // entrance 0's range over 6–11.
        int[] level12Entrance1 = new int[28];
        level12Entrance1[1] = 7;
        level12Entrance1[2] = 6;
        level12Entrance1[3] = 7;
        level12Entrance1[4] = 6;
        level12Entrance1[5] = 5;
        level12Entrance1[6] = 8;
        level12Entrance1[7] = 5;
        level12Entrance1[8] = 8;
        level12Entrance1[9] = 3;
        level12Entrance1[10] = 13;
        level12Entrance1[11] = 3;
        level12Entrance1[12] = 13;
        level12Entrance1[13] = 8;
        level12Entrance1[14] = 15;
        level12Entrance1[15] = 8;
        level12Entrance1[16] = 15;
        level12Entrance1[17] = 3;
        level12Entrance1[18] = 18;
        level12Entrance1[19] = 3;
        level12Entrance1[20] = 18;
        level12Entrance1[21] = 5;
        level12Entrance1[22] = 20;
        level12Entrance1[23] = 5;
        level12Entrance1[24] = 20;
        level12Entrance1[25] = 7;
        level12Entrance1[26] = 24;
        level12Entrance1[27] = 7;
        level12[1] = level12Entrance1;
        level12[2] = new int[2];
        levels[12] = level12;


        // level13
        int[][] level13 = new int[3][];
        // Slot 1 is unset, so the route starts at (11,0):
        // (11,0),(11,4),(8,4),(8,7),(10,7),(10,10),(19,10),(19,7),(24,7).
        int[] level13Entrance0 = new int[18];
        level13Entrance0[0] = 11;
        level13Entrance0[2] = 11;
        level13Entrance0[3] = 4;
        level13Entrance0[4] = 8;
        level13Entrance0[5] = 4;
        level13Entrance0[6] = 8;
        level13Entrance0[7] = 7;
        level13Entrance0[8] = 10;
        level13Entrance0[9] = 7;
        level13Entrance0[10] = 10;
        level13Entrance0[11] = 10;
        level13Entrance0[12] = 19;
        level13Entrance0[13] = 10;
        level13Entrance0[14] = 19;
        level13Entrance0[15] = 7;
        level13Entrance0[16] = 24;
        level13Entrance0[17] = 7;
        level13[0] = level13Entrance0;
        // Pairs: (0,10),(5,10),(5,7),(10,7),(10,10),(19,10),(19,7),(24,7). It joins entrance 0 at
        // (10,7) and matches it to the end.
        int[] level13Entrance1 = new int[16];
        level13Entrance1[1] = 10;
        level13Entrance1[2] = 5;
        level13Entrance1[3] = 10;
        level13Entrance1[4] = 5;
        level13Entrance1[5] = 7;
        level13Entrance1[6] = 10;
        level13Entrance1[7] = 7;
        level13Entrance1[8] = 10;
        level13Entrance1[9] = 10;
        level13Entrance1[10] = 19;
        level13Entrance1[11] = 10;
        level13Entrance1[12] = 19;
        level13Entrance1[13] = 7;
        level13Entrance1[14] = 24;
        level13Entrance1[15] = 7;
        level13[1] = level13Entrance1;
        level13[2] = new int[2];
        levels[13] = level13;


        // level14
        int[][] level14 = new int[3][];
        // Pairs: (0,3),(20,3),(20,7),(17,7),(17,5),(14,5),(14,9),(11,9),(11,8). After the first
        // long run, x only falls, and the route stops at (11,8).
        int[] level14Entrance0 = new int[18];
        level14Entrance0[1] = 3;
        level14Entrance0[2] = 20;
        level14Entrance0[3] = 3;
        level14Entrance0[4] = 20;
        level14Entrance0[5] = 7;
        level14Entrance0[6] = 17;
        level14Entrance0[7] = 7;
        level14Entrance0[8] = 17;
        level14Entrance0[9] = 5;
        level14Entrance0[10] = 14;
        level14Entrance0[11] = 5;
        level14Entrance0[12] = 14;
        level14Entrance0[13] = 9;
        level14Entrance0[14] = 11;
        level14Entrance0[15] = 9;
        level14Entrance0[16] = 11;
        level14Entrance0[17] = 8;
        level14[0] = level14Entrance0;
        // Pairs: (0,11),(20,11),(20,7),(17,7),(17,5),(14,5),(14,9),(11,9),(11,8). Only the first
        // two y values differ from entrance 0 (11 instead of 3); from (20,7) on, the lists are
        // equal.
        int[] level14Entrance1 = new int[18];
        level14Entrance1[1] = 11;
        level14Entrance1[2] = 20;
        level14Entrance1[3] = 11;
        level14Entrance1[4] = 20;
        level14Entrance1[5] = 7;
        level14Entrance1[6] = 17;
        level14Entrance1[7] = 7;
        level14Entrance1[8] = 17;
        level14Entrance1[9] = 5;
        level14Entrance1[10] = 14;
        level14Entrance1[11] = 5;
        level14Entrance1[12] = 14;
        level14Entrance1[13] = 9;
        level14Entrance1[14] = 11;
        level14Entrance1[15] = 9;
        level14Entrance1[16] = 11;
        level14Entrance1[17] = 8;
        level14[1] = level14Entrance1;
        level14[2] = new int[2];
        levels[14] = level14;


        // level15
        int[][] level15 = new int[3][];
        // Pairs: (0,11),(5,11),(5,9),(9,9),(9,6),(15,6),(15,9),(20,9),(20,11),(24,11). Slots 5–8
        // all hold 9, covering the y of (5,9), both values of (9,9) and the x of (9,6).
        int[] level15Entrance0 = new int[20];
        level15Entrance0[1] = 11;
        level15Entrance0[2] = 5;
        level15Entrance0[3] = 11;
        level15Entrance0[4] = 5;
        level15Entrance0[5] = 9;
        level15Entrance0[6] = 9;
        level15Entrance0[7] = 9;
        level15Entrance0[8] = 9;
        level15Entrance0[9] = 6;
        level15Entrance0[10] = 15;
        level15Entrance0[11] = 6;
        level15Entrance0[12] = 15;
        level15Entrance0[13] = 9;
        level15Entrance0[14] = 20;
        level15Entrance0[15] = 9;
        level15Entrance0[16] = 20;
        level15Entrance0[17] = 11;
        level15Entrance0[18] = 24;
        level15Entrance0[19] = 11;
        level15[0] = level15Entrance0;
        // Slot 1 is unset: (4,0),(4,3),(9,3),(9,6),(15,6),(15,9),(20,9),(20,11),(24,11). It meets
        // entrance 0 at (9,6), after which the two lists agree.
        int[] level15Entrance1 = new int[18];
        level15Entrance1[0] = 4;
        level15Entrance1[2] = 4;
        level15Entrance1[3] = 3;
        level15Entrance1[4] = 9;
        level15Entrance1[5] = 3;
        level15Entrance1[6] = 9;
        level15Entrance1[7] = 6;
        level15Entrance1[8] = 15;
        level15Entrance1[9] = 6;
        level15Entrance1[10] = 15;
        level15Entrance1[11] = 9;
        level15Entrance1[12] = 20;
        level15Entrance1[13] = 9;
        level15Entrance1[14] = 20;
        level15Entrance1[15] = 11;
        level15Entrance1[16] = 24;
        level15Entrance1[17] = 11;
        level15[1] = level15Entrance1;
        level15[2] = new int[2];
        levels[15] = level15;


        // level16
        int[][] level16 = new int[3][];
        // Literal: (4,14),(4,4),(8,4),(8,7),(16,7),(16,10),(24,10).
        level16[0] = new int[]{4, 14, 4, 4, 8, 4, 8, 7, 16, 7, 16, 10, 24, 10};
        // 12 ints give 6 points: (0,10),(13,10),(13,4),(20,4),(20,10),(24,10). It ends at the same
        // point as entrance 0 but shares no other point with it.
        int[] level16Entrance1 = new int[12];
        level16Entrance1[1] = 10;
        level16Entrance1[2] = 13;
        level16Entrance1[3] = 10;
        level16Entrance1[4] = 13;
        level16Entrance1[5] = 4;
        level16Entrance1[6] = 20;
        level16Entrance1[7] = 4;
        level16Entrance1[8] = 20;
        level16Entrance1[9] = 10;
        level16Entrance1[10] = 24;
        level16Entrance1[11] = 10;
        level16[1] = level16Entrance1;
        level16[2] = new int[2];
        levels[16] = level16;


        // level17
        int[][] level17 = new int[3][];
        // Slot 0 is unset and slots 1–4 all hold 4:
        // (0,4),(4,4),(4,9),(7,9),(7,4),(10,4),(10,8),(12,8),(12,14).
        int[] level17Entrance0 = new int[18];
        level17Entrance0[1] = 4;
        level17Entrance0[2] = 4;
        level17Entrance0[3] = 4;
        level17Entrance0[4] = 4;
        level17Entrance0[5] = 9;
        level17Entrance0[6] = 7;
        level17Entrance0[7] = 9;
        level17Entrance0[8] = 7;
        level17Entrance0[9] = 4;
        level17Entrance0[10] = 10;
        level17Entrance0[11] = 4;
        level17Entrance0[12] = 10;
        level17Entrance0[13] = 8;
        level17Entrance0[14] = 12;
        level17Entrance0[15] = 8;
        level17Entrance0[16] = 12;
        level17Entrance0[17] = 14;
        level17[0] = level17Entrance0;
        // Literal that starts at x=24 and works toward smaller x:
        // (24,10),(17,10),(17,7),(21,7),(21,4),(14,4),(14,8),(12,8),(12,14). Both level 17 routes
        // finish with (12,8),(12,14).
        level17[1] = new int[]{24, 10, 17, 10, 17, 7, 21, 7, 21, 4, 14, 4, 14, 8, 12, 8, 12, 14};
        level17[2] = new int[2];
        levels[17] = level17;


        // level18
        int[][] level18 = new int[3][];
        // 10 ints give 5 points: (0,4),(19,4),(19,10),(12,10),(12,14).
        int[] level18Entrance0 = new int[10];
        level18Entrance0[1] = 4;
        level18Entrance0[2] = 19;
        level18Entrance0[3] = 4;
        level18Entrance0[4] = 19;
        level18Entrance0[5] = 10;
        level18Entrance0[6] = 12;
        level18Entrance0[7] = 10;
        level18Entrance0[8] = 12;
        level18Entrance0[9] = 14;
        level18[0] = level18Entrance0;
        // Literal: (24,7),(5,7),(5,10),(12,10),(12,14). It joins entrance 0 at (12,10), arriving
        // from x=5 while entrance 0 arrives from x=19.
        level18[1] = new int[]{24, 7, 5, 7, 5, 10, 12, 10, 12, 14};
        level18[2] = new int[2];
        levels[18] = level18;


        // level19
        int[][] level19 = new int[3][];
        // 12 ints: (0,10),(21,10),(21,4),(15,4),(15,7),(16,7). The final step moves x by one, from
        // 15 to 16.
        int[] level19Entrance0 = new int[12];
        level19Entrance0[1] = 10;
        level19Entrance0[2] = 21;
        level19Entrance0[3] = 10;
        level19Entrance0[4] = 21;
        level19Entrance0[5] = 4;
        level19Entrance0[6] = 15;
        level19Entrance0[7] = 4;
        level19Entrance0[8] = 15;
        level19Entrance0[9] = 7;
        level19Entrance0[10] = 16;
        level19Entrance0[11] = 7;
        level19[0] = level19Entrance0;
        // Pairs: (0,10),(3,10),(3,4),(6,4),(6,7),(9,7),(9,4),(12,4),(12,7),(16,7). It has the same
        // start (0,10) and end (16,7) as entrance 0, with 10 points against 6.
        int[] level19Entrance1 = new int[20];
        level19Entrance1[1] = 10;
        level19Entrance1[2] = 3;
        level19Entrance1[3] = 10;
        level19Entrance1[4] = 3;
        level19Entrance1[5] = 4;
        level19Entrance1[6] = 6;
        level19Entrance1[7] = 4;
        level19Entrance1[8] = 6;
        level19Entrance1[9] = 7;
        level19Entrance1[10] = 9;
        level19Entrance1[11] = 7;
        level19Entrance1[12] = 9;
        level19Entrance1[13] = 4;
        level19Entrance1[14] = 12;
        level19Entrance1[15] = 4;
        level19Entrance1[16] = 12;
        level19Entrance1[17] = 7;
        level19Entrance1[18] = 16;
        level19Entrance1[19] = 7;
        level19[1] = level19Entrance1;
        level19[2] = new int[2];
        levels[19] = level19;



        // level20
        int[][] level20 = new int[3][];
        // Slot 1 is unset: (4,0),(4,5),(10,5),(10,6),(13,6),(13,2),(16,2),(16,7),(24,7).
        int[] level20Entrance0 = new int[18];
        level20Entrance0[0] = 4;
        level20Entrance0[2] = 4;
        level20Entrance0[3] = 5;
        level20Entrance0[4] = 10;
        level20Entrance0[5] = 5;
        level20Entrance0[6] = 10;
        level20Entrance0[7] = 6;
        level20Entrance0[8] = 13;
        level20Entrance0[9] = 6;
        level20Entrance0[10] = 13;
        level20Entrance0[11] = 2;
        level20Entrance0[12] = 16;
        level20Entrance0[13] = 2;
        level20Entrance0[14] = 16;
        level20Entrance0[15] = 7;
        level20Entrance0[16] = 24;
        level20Entrance0[17] = 7;
        level20[0] = level20Entrance0;
        // Pairs: (0,10),(5,10),(5,7),(8,7),(8,9),(14,9),(14,11),(16,11),(16,7),(24,7). It meets
        // entrance 0 at (16,7) coming from y=11 where entrance 0 comes from y=2, so only the last
        // run to (24,7) is shared.
        int[] level20Entrance1 = new int[20];
        level20Entrance1[1] = 10;
        level20Entrance1[2] = 5;
        level20Entrance1[3] = 10;
        level20Entrance1[4] = 5;
        level20Entrance1[5] = 7;
        level20Entrance1[6] = 8;
        level20Entrance1[7] = 7;
        level20Entrance1[8] = 8;
        level20Entrance1[9] = 9;
        level20Entrance1[10] = 14;
        level20Entrance1[11] = 9;
        level20Entrance1[12] = 14;
        level20Entrance1[13] = 11;
        level20Entrance1[14] = 16;
        level20Entrance1[15] = 11;
        level20Entrance1[16] = 16;
        level20Entrance1[17] = 7;
        level20Entrance1[18] = 24;
        level20Entrance1[19] = 7;
        level20[1] = level20Entrance1;
        level20[2] = new int[2];
        levels[20] = level20;


        // level21
        int[][] level21 = new int[3][];
        // 14 ints starting at (5,0): (5,0),(5,9),(9,9),(9,6),(19,6),(19,9),(24,9).
        int[] level21Entrance0 = new int[14];
        level21Entrance0[0] = 5;
        level21Entrance0[2] = 5;
        level21Entrance0[3] = 9;
        level21Entrance0[4] = 9;
        level21Entrance0[5] = 9;
        level21Entrance0[6] = 9;
        level21Entrance0[7] = 6;
        level21Entrance0[8] = 19;
        level21Entrance0[9] = 6;
        level21Entrance0[10] = 19;
        level21Entrance0[11] = 9;
        level21Entrance0[12] = 24;
        level21Entrance0[13] = 9;
        level21[0] = level21Entrance0;
        // Pairs: (0,3),(12,3),(12,9),(14,9),(14,11),(19,11),(19,9),(24,9). The only part shared
        // with entrance 0 is the last step from (19,9).
        int[] level21Entrance1 = new int[16];
        level21Entrance1[1] = 3;
        level21Entrance1[2] = 12;
        level21Entrance1[3] = 3;
        level21Entrance1[4] = 12;
        level21Entrance1[5] = 9;
        level21Entrance1[6] = 14;
        level21Entrance1[7] = 9;
        level21Entrance1[8] = 14;
        level21Entrance1[9] = 11;
        level21Entrance1[10] = 19;
        level21Entrance1[11] = 11;
        level21Entrance1[12] = 19;
        level21Entrance1[13] = 9;
        level21Entrance1[14] = 24;
        level21Entrance1[15] = 9;
        level21[1] = level21Entrance1;
        level21[2] = new int[2];
        levels[21] = level21;


        // level22
        int[][] level22 = new int[3][];
        // 24 ints give 12 points:
        // (0,3),(5,3),(5,5),(11,5),(11,3),(14,3),(14,6),(18,6),(18,8),(21,8),(21,7),(24,7).
        int[] level22Entrance0 = new int[24];
        level22Entrance0[1] = 3;
        level22Entrance0[2] = 5;
        level22Entrance0[3] = 3;
        level22Entrance0[4] = 5;
        level22Entrance0[5] = 5;
        level22Entrance0[6] = 11;
        level22Entrance0[7] = 5;
        level22Entrance0[8] = 11;
        level22Entrance0[9] = 3;
        level22Entrance0[10] = 14;
        level22Entrance0[11] = 3;
        level22Entrance0[12] = 14;
        level22Entrance0[13] = 6;
        level22Entrance0[14] = 18;
        level22Entrance0[15] = 6;
        level22Entrance0[16] = 18;
        level22Entrance0[17] = 8;
        level22Entrance0[18] = 21;
        level22Entrance0[19] = 8;
        level22Entrance0[20] = 21;
        level22Entrance0[21] = 7;
        level22Entrance0[22] = 24;
        level22Entrance0[23] = 7;
        level22[0] = level22Entrance0;
        // Slot 1 is unset: (9,0),(9,3),(7,3),(7,10),(10,10),(10,8),(14,8),(14,10),(20,10),(20,14).
        // This route ends at (20,14), not at entrance 0's (24,7), so level 22 has two separate end
        // points.
        int[] level22Entrance1 = new int[20];
        level22Entrance1[0] = 9;
        level22Entrance1[2] = 9;
        level22Entrance1[3] = 3;
        level22Entrance1[4] = 7;
        level22Entrance1[5] = 3;
        level22Entrance1[6] = 7;
        level22Entrance1[7] = 10;
        level22Entrance1[8] = 10;
        level22Entrance1[9] = 10;
        level22Entrance1[10] = 10;
        level22Entrance1[11] = 8;
        level22Entrance1[12] = 14;
        level22Entrance1[13] = 8;
        level22Entrance1[14] = 14;
        level22Entrance1[15] = 10;
        level22Entrance1[16] = 20;
        level22Entrance1[17] = 10;
        level22Entrance1[18] = 20;
        level22Entrance1[19] = 14;
        level22[1] = level22Entrance1;
        level22[2] = new int[2];
        levels[22] = level22;


        // level23
        int[][] level23 = new int[3][];
        // Pairs: (3,0),(3,4),(7,4),(7,7),(3,7),(3,12),(7,12),(7,10),(17,10),(17,14). The route
        // returns to x=3 before the long run to x=17.
        int[] level23Entrance0 = new int[20];
        level23Entrance0[0] = 3;
        level23Entrance0[2] = 3;
        level23Entrance0[3] = 4;
        level23Entrance0[4] = 7;
        level23Entrance0[5] = 4;
        level23Entrance0[6] = 7;
        level23Entrance0[7] = 7;
        level23Entrance0[8] = 3;
        level23Entrance0[9] = 7;
        level23Entrance0[10] = 3;
        level23Entrance0[11] = 12;
        level23Entrance0[12] = 7;
        level23Entrance0[13] = 12;
        level23Entrance0[14] = 7;
        level23Entrance0[15] = 10;
        level23Entrance0[16] = 17;
        level23Entrance0[17] = 10;
        level23Entrance0[18] = 17;
        level23Entrance0[19] = 14;
        level23[0] = level23Entrance0;
        // 24 ints:
        // (6,0),(6,2),(11,2),(11,8),(14,8),(14,5),(16,5),(16,7),(21,7),(21,10),(17,10),(17,14). It
        // reaches (17,10) from x=21, while entrance 0 reaches it from x=7, and then it shares the
        // final step with entrance 0.
        int[] level23Entrance1 = new int[24];
        level23Entrance1[0] = 6;
        level23Entrance1[2] = 6;
        level23Entrance1[3] = 2;
        level23Entrance1[4] = 11;
        level23Entrance1[5] = 2;
        level23Entrance1[6] = 11;
        level23Entrance1[7] = 8;
        level23Entrance1[8] = 14;
        level23Entrance1[9] = 8;
        level23Entrance1[10] = 14;
        level23Entrance1[11] = 5;
        level23Entrance1[12] = 16;
        level23Entrance1[13] = 5;
        level23Entrance1[14] = 16;
        level23Entrance1[15] = 7;
        level23Entrance1[16] = 21;
        level23Entrance1[17] = 7;
        level23Entrance1[18] = 21;
        level23Entrance1[19] = 10;
        level23Entrance1[20] = 17;
        level23Entrance1[21] = 10;
        level23Entrance1[22] = 17;
        level23Entrance1[23] = 14;
        level23[1] = level23Entrance1;
        level23[2] = new int[2];
        levels[23] = level23;


        // level24
        int[][] level24 = new int[3][];
        // Pairs: (0,11),(5,11),(5,4),(10,4),(10,6),(8,6),(8,11),(12,11),(12,9). The route ends at
        // (12,9).
        int[] level24Entrance0 = new int[18];
        level24Entrance0[1] = 11;
        level24Entrance0[2] = 5;
        level24Entrance0[3] = 11;
        level24Entrance0[4] = 5;
        level24Entrance0[5] = 4;
        level24Entrance0[6] = 10;
        level24Entrance0[7] = 4;
        level24Entrance0[8] = 10;
        level24Entrance0[9] = 6;
        level24Entrance0[10] = 8;
        level24Entrance0[11] = 6;
        level24Entrance0[12] = 8;
        level24Entrance0[13] = 11;
        level24Entrance0[14] = 12;
        level24Entrance0[15] = 11;
        level24Entrance0[16] = 12;
        level24Entrance0[17] = 9;
        level24[0] = level24Entrance0;
        // Literal starting at (24,11):
        // (24,11),(19,11),(19,2),(14,2),(14,4),(16,4),(16,11),(12,11),(12,9). Both level 24 routes
        // end with (12,11),(12,9); this one reaches (12,11) from x=16 and entrance 0 from x=8.
        level24[1] = new int[]{24, 11, 19, 11, 19, 2, 14, 2, 14, 4, 16, 4, 16, 11, 12, 11, 12, 9};
        level24[2] = new int[2];
        levels[24] = level24;


        // level25
        int[][] level25 = new int[3][];
        // 24 ints:
        // (0,10),(4,10),(4,7),(8,7),(8,11),(12,11),(12,9),(16,9),(16,12),(19,12),(19,7),(24,7).
        int[] level25Entrance0 = new int[24];
        level25Entrance0[1] = 10;
        level25Entrance0[2] = 4;
        level25Entrance0[3] = 10;
        level25Entrance0[4] = 4;
        level25Entrance0[5] = 7;
        level25Entrance0[6] = 8;
        level25Entrance0[7] = 7;
        level25Entrance0[8] = 8;
        level25Entrance0[9] = 11;
        level25Entrance0[10] = 12;
        level25Entrance0[11] = 11;
        level25Entrance0[12] = 12;
        level25Entrance0[13] = 9;
        level25Entrance0[14] = 16;
        level25Entrance0[15] = 9;
        level25Entrance0[16] = 16;
        level25Entrance0[17] = 12;
        level25Entrance0[18] = 19;
        level25Entrance0[19] = 12;
        level25Entrance0[20] = 19;
        level25Entrance0[21] = 7;
        level25Entrance0[22] = 24;
        level25Entrance0[23] = 7;
        level25[0] = level25Entrance0;
        // 32 ints, the longest route array in the table, so getPaths(25,1) returns 16 packed
        // values:
        // (0,3),(2,3),(2,5),(4,5),(4,3),(6,3),(6,5),(8,5),(8,3),(12,3),(12,7),(15,7),(15,2),(19,2),(19,4),(24,4).
        // The first eight points zigzag in steps of two between y=3 and y=5.
        int[] level25Entrance1 = new int[32];
        level25Entrance1[1] = 3;
        level25Entrance1[2] = 2;
        level25Entrance1[3] = 3;
        level25Entrance1[4] = 2;
        level25Entrance1[5] = 5;
        level25Entrance1[6] = 4;
        level25Entrance1[7] = 5;
        level25Entrance1[8] = 4;
        level25Entrance1[9] = 3;
        level25Entrance1[10] = 6;
        level25Entrance1[11] = 3;
        level25Entrance1[12] = 6;
        level25Entrance1[13] = 5;
        level25Entrance1[14] = 8;
        level25Entrance1[15] = 5;
        level25Entrance1[16] = 8;
        level25Entrance1[17] = 3;
        level25Entrance1[18] = 12;
        level25Entrance1[19] = 3;
        level25Entrance1[20] = 12;
        level25Entrance1[21] = 7;
        level25Entrance1[22] = 15;
        level25Entrance1[23] = 7;
        level25Entrance1[24] = 15;
        level25Entrance1[25] = 2;
        level25Entrance1[26] = 19;
        level25Entrance1[27] = 2;
        level25Entrance1[28] = 19;
        level25Entrance1[29] = 4;
        level25Entrance1[30] = 24;
        level25Entrance1[31] = 4;
        level25[1] = level25Entrance1;
        level25[2] = new int[2];
        levels[25] = level25;


        // level26
        int[][] level26 = new int[3][];
        // 24 ints: (0,5),(3,5),(3,3),(6,3),(6,5),(11,5),(11,3),(14,3),(14,5),(17,5),(17,7),(24,7).
        // Every y before the last two points is 3 or 5.
        int[] level26Entrance0 = new int[24];
        level26Entrance0[1] = 5;
        level26Entrance0[2] = 3;
        level26Entrance0[3] = 5;
        level26Entrance0[4] = 3;
        level26Entrance0[5] = 3;
        level26Entrance0[6] = 6;
        level26Entrance0[7] = 3;
        level26Entrance0[8] = 6;
        level26Entrance0[9] = 5;
        level26Entrance0[10] = 11;
        level26Entrance0[11] = 5;
        level26Entrance0[12] = 11;
        level26Entrance0[13] = 3;
        level26Entrance0[14] = 14;
        level26Entrance0[15] = 3;
        level26Entrance0[16] = 14;
        level26Entrance0[17] = 5;
        level26Entrance0[18] = 17;
        level26Entrance0[19] = 5;
        level26Entrance0[20] = 17;
        level26Entrance0[21] = 7;
        level26Entrance0[22] = 24;
        level26Entrance0[23] = 7;
        level26[0] = level26Entrance0;
        // Slot 1 is unset: (8,0),(8,7),(4,7),(4,9),(11,9),(11,7),(14,7),(14,9),(16,9),(16,14). It
        // ends at (16,14) while entrance 0 ends at (24,7), and the two share no listed point.
        int[] level26Entrance1 = new int[20];
        level26Entrance1[0] = 8;
        level26Entrance1[2] = 8;
        level26Entrance1[3] = 7;
        level26Entrance1[4] = 4;
        level26Entrance1[5] = 7;
        level26Entrance1[6] = 4;
        level26Entrance1[7] = 9;
        level26Entrance1[8] = 11;
        level26Entrance1[9] = 9;
        level26Entrance1[10] = 11;
        level26Entrance1[11] = 7;
        level26Entrance1[12] = 14;
        level26Entrance1[13] = 7;
        level26Entrance1[14] = 14;
        level26Entrance1[15] = 9;
        level26Entrance1[16] = 16;
        level26Entrance1[17] = 9;
        level26Entrance1[18] = 16;
        level26Entrance1[19] = 14;
        level26[1] = level26Entrance1;
        level26[2] = new int[2];
        levels[26] = level26;


        // level27
        int[][] level27 = new int[3][];
        // 16 ints: (0,5),(10,5),(10,12),(21,12),(21,8),(19,8),(19,5),(24,5).
        int[] level27Entrance0 = new int[16];
        level27Entrance0[1] = 5;
        level27Entrance0[2] = 10;
        level27Entrance0[3] = 5;
        level27Entrance0[4] = 10;
        level27Entrance0[5] = 12;
        level27Entrance0[6] = 21;
        level27Entrance0[7] = 12;
        level27Entrance0[8] = 21;
        level27Entrance0[9] = 8;
        level27Entrance0[10] = 19;
        level27Entrance0[11] = 8;
        level27Entrance0[12] = 19;
        level27Entrance0[13] = 5;
        level27Entrance0[14] = 24;
        level27Entrance0[15] = 5;
        level27[0] = level27Entrance0;
        // Slot 1 is unset: (5,0),(5,7),(2,7),(2,10),(14,10),(14,3),(19,3),(19,5),(24,5). It meets
        // entrance 0 at (19,5), arriving from y=3 where entrance 0 arrives from y=8.
        int[] level27Entrance1 = new int[18];
        level27Entrance1[0] = 5;
        level27Entrance1[2] = 5;
        level27Entrance1[3] = 7;
        level27Entrance1[4] = 2;
        level27Entrance1[5] = 7;
        level27Entrance1[6] = 2;
        level27Entrance1[7] = 10;
        level27Entrance1[8] = 14;
        level27Entrance1[9] = 10;
        level27Entrance1[10] = 14;
        level27Entrance1[11] = 3;
        level27Entrance1[12] = 19;
        level27Entrance1[13] = 3;
        level27Entrance1[14] = 19;
        level27Entrance1[15] = 5;
        level27Entrance1[16] = 24;
        level27Entrance1[17] = 5;
        level27[1] = level27Entrance1;
        level27[2] = new int[2];
        levels[27] = level27;


        // level28
        int[][] level28 = new int[3][];
        // Pairs: (3,0),(3,9),(6,9),(6,6),(9,6),(9,3),(11,3),(11,9),(12,9),(12,14).
        int[] level28Entrance0 = new int[20];
        level28Entrance0[0] = 3;
        level28Entrance0[2] = 3;
        level28Entrance0[3] = 9;
        level28Entrance0[4] = 6;
        level28Entrance0[5] = 9;
        level28Entrance0[6] = 6;
        level28Entrance0[7] = 6;
        level28Entrance0[8] = 9;
        level28Entrance0[9] = 6;
        level28Entrance0[10] = 9;
        level28Entrance0[11] = 3;
        level28Entrance0[12] = 11;
        level28Entrance0[13] = 3;
        level28Entrance0[14] = 11;
        level28Entrance0[15] = 9;
        level28Entrance0[16] = 12;
        level28Entrance0[17] = 9;
        level28Entrance0[18] = 12;
        level28Entrance0[19] = 14;
        level28[0] = level28Entrance0;
        // Literal of 22 ints:
        // (24,5),(21,5),(21,8),(18,8),(18,11),(15,11),(15,4),(13,4),(13,9),(12,9),(12,14). It
        // joins entrance 0 at (12,9) and shares only the last step.
        level28[1] = new int[]{24, 5, 21, 5, 21, 8, 18, 8, 18, 11, 15, 11, 15, 4, 13, 4, 13, 9, 12, 9, 12, 14};
        level28[2] = new int[2];
        levels[28] = level28;



        // level29
        int[][] level29 = new int[3][];
        // 16 ints: (6,0),(6,3),(10,3),(10,8),(3,8),(3,11),(12,11),(12,9). The route ends at
        // (12,9).
        int[] level29Entrance0 = new int[16];
        level29Entrance0[0] = 6;
        level29Entrance0[2] = 6;
        level29Entrance0[3] = 3;
        level29Entrance0[4] = 10;
        level29Entrance0[5] = 3;
        level29Entrance0[6] = 10;
        level29Entrance0[7] = 8;
        level29Entrance0[8] = 3;
        level29Entrance0[9] = 8;
        level29Entrance0[10] = 3;
        level29Entrance0[11] = 11;
        level29Entrance0[12] = 12;
        level29Entrance0[13] = 11;
        level29Entrance0[14] = 12;
        level29Entrance0[15] = 9;
        level29[0] = level29Entrance0;
        // Literal starting at (18,14): (18,14),(18,11),(14,11),(14,6),(21,6),(21,3),(12,3),(12,5).
        // It ends at (12,5), four units from entrance 0's end at (12,9), and the two lists share
        // no point.
        level29[1] = new int[]{18, 14, 18, 11, 14, 11, 14, 6, 21, 6, 21, 3, 12, 3, 12, 5};
        level29[2] = new int[2];
        levels[29] = level29;



        // level30
        int[][] level30 = new int[4][];
        // First level with three routes, so the all-zero array moves to index 3. Entrance 0:
        // (0,7),(5,7),(5,9),(14,9),(14,7),(24,7).
        int[] level30Entrance0 = new int[12];
        level30Entrance0[1] = 7;
        level30Entrance0[2] = 5;
        level30Entrance0[3] = 7;
        level30Entrance0[4] = 5;
        level30Entrance0[5] = 9;
        level30Entrance0[6] = 14;
        level30Entrance0[7] = 9;
        level30Entrance0[8] = 14;
        level30Entrance0[9] = 7;
        level30Entrance0[10] = 24;
        level30Entrance0[11] = 7;
        level30[0] = level30Entrance0;
        // Slot 1 is unset: (5,0),(5,4),(9,4),(9,9),(14,9),(14,7),(24,7). Its point (9,9) lies on
        // entrance 0's segment from (5,9) to (14,9), and from (14,9) on the lists match.
        int[] level30Entrance1 = new int[14];
        level30Entrance1[0] = 5;
        level30Entrance1[2] = 5;
        level30Entrance1[3] = 4;
        level30Entrance1[4] = 9;
        level30Entrance1[5] = 4;
        level30Entrance1[6] = 9;
        level30Entrance1[7] = 9;
        level30Entrance1[8] = 14;
        level30Entrance1[9] = 9;
        level30Entrance1[10] = 14;
        level30Entrance1[11] = 7;
        level30Entrance1[12] = 24;
        level30Entrance1[13] = 7;
        level30[1] = level30Entrance1;
        // Literal: (9,14),(9,11),(16,11),(16,3),(20,3),(20,7),(24,7). All three level 30 routes
        // end at (24,7), reaching it from (14,7) or (20,7).
        level30[2] = new int[]{9, 14, 9, 11, 16, 11, 16, 3, 20, 3, 20, 7, 24, 7};
        level30[3] = new int[2];
        levels[30] = level30;



        // level31
        int[][] level31 = new int[5][];
        // Four routes plus the zero array. Entrance 0:
        // (0,11),(7,11),(7,9),(11,9),(11,11),(15,11),(15,8),(20,8),(20,11),(24,11).
        int[] level31Entrance0 = new int[20];
        level31Entrance0[1] = 11;
        level31Entrance0[2] = 7;
        level31Entrance0[3] = 11;
        level31Entrance0[4] = 7;
        level31Entrance0[5] = 9;
        level31Entrance0[6] = 11;
        level31Entrance0[7] = 9;
        level31Entrance0[8] = 11;
        level31Entrance0[9] = 11;
        level31Entrance0[10] = 15;
        level31Entrance0[11] = 11;
        level31Entrance0[12] = 15;
        level31Entrance0[13] = 8;
        level31Entrance0[14] = 20;
        level31Entrance0[15] = 8;
        level31Entrance0[16] = 20;
        level31Entrance0[17] = 11;
        level31Entrance0[18] = 24;
        level31Entrance0[19] = 11;
        level31[0] = level31Entrance0;
        // 18 ints with the last slot left unset, so the final y is the default 0:
        // (0,5),(9,5),(9,7),(14,7),(14,3),(18,3),(18,6),(21,6),(21,0). Assigning slot 17 would
        // move that end point.
        int[] level31Entrance1 = new int[18];
        level31Entrance1[1] = 5;
        level31Entrance1[2] = 9;
        level31Entrance1[3] = 5;
        level31Entrance1[4] = 9;
        level31Entrance1[5] = 7;
        level31Entrance1[6] = 14;
        level31Entrance1[7] = 7;
        level31Entrance1[8] = 14;
        level31Entrance1[9] = 3;
        level31Entrance1[10] = 18;
        level31Entrance1[11] = 3;
        level31Entrance1[12] = 18;
        level31Entrance1[13] = 6;
        level31Entrance1[14] = 21;
        level31Entrance1[15] = 6;
        level31Entrance1[16] = 21;
        level31[1] = level31Entrance1;
        // Slots 1 and 15 both stay 0, so the route starts at (9,0) and ends at (21,0):
        // (9,0),(9,7),(14,7),(14,3),(18,3),(18,6),(21,6),(21,0). From (9,7) on it matches entrance
        // 1.
        int[] level31Entrance2 = new int[16];
        level31Entrance2[0] = 9;
        level31Entrance2[2] = 9;
        level31Entrance2[3] = 7;
        level31Entrance2[4] = 14;
        level31Entrance2[5] = 7;
        level31Entrance2[6] = 14;
        level31Entrance2[7] = 3;
        level31Entrance2[8] = 18;
        level31Entrance2[9] = 3;
        level31Entrance2[10] = 18;
        level31Entrance2[11] = 6;
        level31Entrance2[12] = 21;
        level31Entrance2[13] = 6;
        level31Entrance2[14] = 21;
        level31[2] = level31Entrance2;
        // Slot 1 is unset: (4,0),(4,9),(11,9),(11,11),(15,11),(15,8),(20,8),(20,11),(24,11). It
        // joins entrance 0 at (11,9), so level 31 has two end points: (24,11) for entrances 0 and
        // 3, and (21,0) for entrances 1 and 2.
        int[] level31Entrance3 = new int[18];
        level31Entrance3[0] = 4;
        level31Entrance3[2] = 4;
        level31Entrance3[3] = 9;
        level31Entrance3[4] = 11;
        level31Entrance3[5] = 9;
        level31Entrance3[6] = 11;
        level31Entrance3[7] = 11;
        level31Entrance3[8] = 15;
        level31Entrance3[9] = 11;
        level31Entrance3[10] = 15;
        level31Entrance3[11] = 8;
        level31Entrance3[12] = 20;
        level31Entrance3[13] = 8;
        level31Entrance3[14] = 20;
        level31Entrance3[15] = 11;
        level31Entrance3[16] = 24;
        level31Entrance3[17] = 11;
        level31[3] = level31Entrance3;
        level31[4] = new int[2];
        levels[31] = level31;



        // level32
        int[][] level32 = new int[4][];
        // 24 ints:
        // (0,11),(4,11),(4,9),(6,9),(6,7),(8,7),(8,5),(12,5),(12,8),(15,8),(15,11),(24,11).
        int[] level32Entrance0 = new int[24];
        level32Entrance0[1] = 11;
        level32Entrance0[2] = 4;
        level32Entrance0[3] = 11;
        level32Entrance0[4] = 4;
        level32Entrance0[5] = 9;
        level32Entrance0[6] = 6;
        level32Entrance0[7] = 9;
        level32Entrance0[8] = 6;
        level32Entrance0[9] = 7;
        level32Entrance0[10] = 8;
        level32Entrance0[11] = 7;
        level32Entrance0[12] = 8;
        level32Entrance0[13] = 5;
        level32Entrance0[14] = 12;
        level32Entrance0[15] = 5;
        level32Entrance0[16] = 12;
        level32Entrance0[17] = 8;
        level32Entrance0[18] = 15;
        level32Entrance0[19] = 8;
        level32Entrance0[20] = 15;
        level32Entrance0[21] = 11;
        level32Entrance0[22] = 24;
        level32Entrance0[23] = 11;
        level32[0] = level32Entrance0;
        // 12 ints: (0,11),(12,11),(12,8),(15,8),(15,11),(24,11). It has the same start and end as
        // entrance 0, and from (12,8) on its last four points are equal to entrance 0's.
        int[] level32Entrance1 = new int[12];
        level32Entrance1[1] = 11;
        level32Entrance1[2] = 12;
        level32Entrance1[3] = 11;
        level32Entrance1[4] = 12;
        level32Entrance1[5] = 8;
        level32Entrance1[6] = 15;
        level32Entrance1[7] = 8;
        level32Entrance1[8] = 15;
        level32Entrance1[9] = 11;
        level32Entrance1[10] = 24;
        level32Entrance1[11] = 11;
        level32[1] = level32Entrance1;
        // Pairs: (0,3),(14,3),(14,5),(16,5),(16,7),(18,7),(18,9),(20,9),(20,11),(24,11). After
        // x=14 the route is a staircase that adds 2 to y, then 2 to x, at each turn.
        int[] level32Entrance2 = new int[20];
        level32Entrance2[1] = 3;
        level32Entrance2[2] = 14;
        level32Entrance2[3] = 3;
        level32Entrance2[4] = 14;
        level32Entrance2[5] = 5;
        level32Entrance2[6] = 16;
        level32Entrance2[7] = 5;
        level32Entrance2[8] = 16;
        level32Entrance2[9] = 7;
        level32Entrance2[10] = 18;
        level32Entrance2[11] = 7;
        level32Entrance2[12] = 18;
        level32Entrance2[13] = 9;
        level32Entrance2[14] = 20;
        level32Entrance2[15] = 9;
        level32Entrance2[16] = 20;
        level32Entrance2[17] = 11;
        level32Entrance2[18] = 24;
        level32Entrance2[19] = 11;
        level32[2] = level32Entrance2;
        level32[3] = new int[2];
        levels[32] = level32;



        // level33
        int[][] level33 = new int[5][];
        // Four routes, all ending at (24,8). Entrance 0: (0,7),(4,7),(4,11),(19,11),(19,8),(24,8).
        int[] level33Entrance0 = new int[12];
        level33Entrance0[1] = 7;
        level33Entrance0[2] = 4;
        level33Entrance0[3] = 7;
        level33Entrance0[4] = 4;
        level33Entrance0[5] = 11;
        level33Entrance0[6] = 19;
        level33Entrance0[7] = 11;
        level33Entrance0[8] = 19;
        level33Entrance0[9] = 8;
        level33Entrance0[10] = 24;
        level33Entrance0[11] = 8;
        level33[0] = level33Entrance0;
        // 8 ints give 4 points: (0,3),(19,3),(19,8),(24,8). getPaths(33,1) packs them as 196608,
        // 196627, 524307 and 524312, that is 3<<16, (3<<16)+19, (8<<16)+19 and (8<<16)+24.
        int[] level33Entrance1 = new int[8];
        level33Entrance1[1] = 3;
        level33Entrance1[2] = 19;
        level33Entrance1[3] = 3;
        level33Entrance1[4] = 19;
        level33Entrance1[5] = 8;
        level33Entrance1[6] = 24;
        level33Entrance1[7] = 8;
        level33[1] = level33Entrance1;
        // Pairs: (0,7),(4,7),(4,9),(8,9),(8,7),(15,7),(15,8),(24,8). It leaves entrance 0 at
        // (4,7), turning to y=9 instead of y=11.
        int[] level33Entrance2 = new int[16];
        level33Entrance2[1] = 7;
        level33Entrance2[2] = 4;
        level33Entrance2[3] = 7;
        level33Entrance2[4] = 4;
        level33Entrance2[5] = 9;
        level33Entrance2[6] = 8;
        level33Entrance2[7] = 9;
        level33Entrance2[8] = 8;
        level33Entrance2[9] = 7;
        level33Entrance2[10] = 15;
        level33Entrance2[11] = 7;
        level33Entrance2[12] = 15;
        level33Entrance2[13] = 8;
        level33Entrance2[14] = 24;
        level33Entrance2[15] = 8;
        level33[2] = level33Entrance2;
        // Pairs: (0,3),(14,3),(14,5),(11,5),(11,7),(15,7),(15,8),(24,8). It starts at (0,3) like
        // entrance 1 and joins entrance 2 at (15,7).
        int[] level33Entrance3 = new int[16];
        level33Entrance3[1] = 3;
        level33Entrance3[2] = 14;
        level33Entrance3[3] = 3;
        level33Entrance3[4] = 14;
        level33Entrance3[5] = 5;
        level33Entrance3[6] = 11;
        level33Entrance3[7] = 5;
        level33Entrance3[8] = 11;
        level33Entrance3[9] = 7;
        level33Entrance3[10] = 15;
        level33Entrance3[11] = 7;
        level33Entrance3[12] = 15;
        level33Entrance3[13] = 8;
        level33Entrance3[14] = 24;
        level33Entrance3[15] = 8;
        level33[3] = level33Entrance3;
        level33[4] = new int[2];
        levels[33] = level33;



        // level34
        int[][] level34 = new int[5][];
        // Four routes whose end points lie close together. This one runs
        // (0,7),(4,7),(4,9),(6,9),(6,11),(9,11),(9,7),(10,7) and stops at (10,7).
        int[] level34Entrance0 = new int[16];
        level34Entrance0[1] = 7;
        level34Entrance0[2] = 4;
        level34Entrance0[3] = 7;
        level34Entrance0[4] = 4;
        level34Entrance0[5] = 9;
        level34Entrance0[6] = 6;
        level34Entrance0[7] = 9;
        level34Entrance0[8] = 6;
        level34Entrance0[9] = 11;
        level34Entrance0[10] = 9;
        level34Entrance0[11] = 11;
        level34Entrance0[12] = 9;
        level34Entrance0[13] = 7;
        level34Entrance0[14] = 10;
        level34Entrance0[15] = 7;
        level34[0] = level34Entrance0;
        // Literal starting at (24,7): (24,7),(20,7),(20,5),(18,5),(18,3),(15,3),(15,7),(14,7). It
        // ends at (14,7).
        level34[1] = new int[]{24, 7, 20, 7, 20, 5, 18, 5, 18, 3, 15, 3, 15, 7, 14, 7};
        // Literal starting at (24,7): (24,7),(18,7),(18,9),(16,9),(16,11),(12,11),(12,9). It ends
        // at (12,9).
        level34[2] = new int[]{24, 7, 18, 7, 18, 9, 16, 9, 16, 11, 12, 11, 12, 9};
        // Pairs: (0,7),(6,7),(6,5),(8,5),(8,3),(12,3),(12,5), ending at (12,5). The four level 34
        // end points, (10,7),(14,7),(12,9) and (12,5), each lie two units from (12,7).
        int[] level34Entrance3 = new int[14];
        level34Entrance3[1] = 7;
        level34Entrance3[2] = 6;
        level34Entrance3[3] = 7;
        level34Entrance3[4] = 6;
        level34Entrance3[5] = 5;
        level34Entrance3[6] = 8;
        level34Entrance3[7] = 5;
        level34Entrance3[8] = 8;
        level34Entrance3[9] = 3;
        level34Entrance3[10] = 12;
        level34Entrance3[11] = 3;
        level34Entrance3[12] = 12;
        level34Entrance3[13] = 5;
        level34[3] = level34Entrance3;
        level34[4] = new int[2];
        levels[34] = level34;



        // level35
        int[][] level35 = new int[5][];
        // 10 ints, with slot 0 and slot 9 both unset: (0,7),(11,7),(11,4),(21,4),(21,0).
        int[] level35Entrance0 = new int[10];
        level35Entrance0[1] = 7;
        level35Entrance0[2] = 11;
        level35Entrance0[3] = 7;
        level35Entrance0[4] = 11;
        level35Entrance0[5] = 4;
        level35Entrance0[6] = 21;
        level35Entrance0[7] = 4;
        level35Entrance0[8] = 21;
        level35[0] = level35Entrance0;
        // Here slots 0 and 1 are both set, and the last slot, 11, stays 0:
        // (3,14),(3,10),(13,10),(13,7),(17,7),(17,0).
        int[] level35Entrance1 = new int[12];
        level35Entrance1[0] = 3;
        level35Entrance1[1] = 14;
        level35Entrance1[2] = 3;
        level35Entrance1[3] = 10;
        level35Entrance1[4] = 13;
        level35Entrance1[5] = 10;
        level35Entrance1[6] = 13;
        level35Entrance1[7] = 7;
        level35Entrance1[8] = 17;
        level35Entrance1[9] = 7;
        level35Entrance1[10] = 17;
        level35[1] = level35Entrance1;
        // Literal: (3,14),(3,10),(13,10),(13,7),(24,7). It matches entrance 1 for four points,
        // then runs on to (24,7) where entrance 1 turns at x=17.
        level35[2] = new int[]{3, 14, 3, 10, 13, 10, 13, 7, 24, 7};
        // Pairs: (7,14),(7,7),(11,7),(11,4),(21,4),(21,0). It joins entrance 0 at (11,7), so both
        // routes end at (21,0) through the default zero in their last slot.
        int[] level35Entrance3 = new int[12];
        level35Entrance3[0] = 7;
        level35Entrance3[1] = 14;
        level35Entrance3[2] = 7;
        level35Entrance3[3] = 7;
        level35Entrance3[4] = 11;
        level35Entrance3[5] = 7;
        level35Entrance3[6] = 11;
        level35Entrance3[7] = 4;
        level35Entrance3[8] = 21;
        level35Entrance3[9] = 4;
        level35Entrance3[10] = 21;
        level35[3] = level35Entrance3;
        level35[4] = new int[2];
        levels[35] = level35;



        // level36
        int[][] level36 = new int[4][];
        // All three routes start at (12,0) and end at (12,14). Entrance 0:
        // (12,0),(12,3),(6,3),(6,5),(3,5),(3,9),(8,9),(8,11),(12,11),(12,14).
        int[] level36Entrance0 = new int[20];
        level36Entrance0[0] = 12;
        level36Entrance0[2] = 12;
        level36Entrance0[3] = 3;
        level36Entrance0[4] = 6;
        level36Entrance0[5] = 3;
        level36Entrance0[6] = 6;
        level36Entrance0[7] = 5;
        level36Entrance0[8] = 3;
        level36Entrance0[9] = 5;
        level36Entrance0[10] = 3;
        level36Entrance0[11] = 9;
        level36Entrance0[12] = 8;
        level36Entrance0[13] = 9;
        level36Entrance0[14] = 8;
        level36Entrance0[15] = 11;
        level36Entrance0[16] = 12;
        level36Entrance0[17] = 11;
        level36Entrance0[18] = 12;
        level36Entrance0[19] = 14;
        level36[0] = level36Entrance0;
        // Pairs: (12,0),(12,5),(8,5),(8,7),(16,7),(16,9),(12,9),(12,14). It crosses from x=8 to
        // x=16, while entrance 0 never goes past x=12.
        int[] level36Entrance1 = new int[16];
        level36Entrance1[0] = 12;
        level36Entrance1[2] = 12;
        level36Entrance1[3] = 5;
        level36Entrance1[4] = 8;
        level36Entrance1[5] = 5;
        level36Entrance1[6] = 8;
        level36Entrance1[7] = 7;
        level36Entrance1[8] = 16;
        level36Entrance1[9] = 7;
        level36Entrance1[10] = 16;
        level36Entrance1[11] = 9;
        level36Entrance1[12] = 12;
        level36Entrance1[13] = 9;
        level36Entrance1[14] = 12;
        level36Entrance1[15] = 14;
        level36[1] = level36Entrance1;
        // Pairs: (12,0),(12,3),(16,3),(16,5),(21,5),(21,9),(18,9),(18,11),(12,11),(12,14). Its x
        // values stay at 12 or above, where entrance 0's stay at 12 or below, and both close with
        // (12,11),(12,14).
        int[] level36Entrance2 = new int[20];
        level36Entrance2[0] = 12;
        level36Entrance2[2] = 12;
        level36Entrance2[3] = 3;
        level36Entrance2[4] = 16;
        level36Entrance2[5] = 3;
        level36Entrance2[6] = 16;
        level36Entrance2[7] = 5;
        level36Entrance2[8] = 21;
        level36Entrance2[9] = 5;
        level36Entrance2[10] = 21;
        level36Entrance2[11] = 9;
        level36Entrance2[12] = 18;
        level36Entrance2[13] = 9;
        level36Entrance2[14] = 18;
        level36Entrance2[15] = 11;
        level36Entrance2[16] = 12;
        level36Entrance2[17] = 11;
        level36Entrance2[18] = 12;
        level36Entrance2[19] = 14;
        level36[2] = level36Entrance2;
        level36[3] = new int[2];
        levels[36] = level36;



        // level37
        int[][] level37 = new int[4][];
        // Pairs: (0,8),(5,8),(5,11),(16,11),(16,9),(19,9),(19,11),(24,11).
        int[] level37Entrance0 = new int[16];
        level37Entrance0[1] = 8;
        level37Entrance0[2] = 5;
        level37Entrance0[3] = 8;
        level37Entrance0[4] = 5;
        level37Entrance0[5] = 11;
        level37Entrance0[6] = 16;
        level37Entrance0[7] = 11;
        level37Entrance0[8] = 16;
        level37Entrance0[9] = 9;
        level37Entrance0[10] = 19;
        level37Entrance0[11] = 9;
        level37Entrance0[12] = 19;
        level37Entrance0[13] = 11;
        level37Entrance0[14] = 24;
        level37Entrance0[15] = 11;
        level37[0] = level37Entrance0;
        // 10 ints: (5,0),(5,5),(19,5),(19,11),(24,11). It reaches (19,11) straight from y=5 and
        // then shares the last step with entrance 0.
        int[] level37Entrance1 = new int[10];
        level37Entrance1[0] = 5;
        level37Entrance1[2] = 5;
        level37Entrance1[3] = 5;
        level37Entrance1[4] = 19;
        level37Entrance1[5] = 5;
        level37Entrance1[6] = 19;
        level37Entrance1[7] = 11;
        level37Entrance1[8] = 24;
        level37Entrance1[9] = 11;
        level37[1] = level37Entrance1;
        // 10 ints: (10,0),(10,9),(19,9),(19,11),(24,11). It joins entrance 0 at (19,9).
        int[] level37Entrance2 = new int[10];
        level37Entrance2[0] = 10;
        level37Entrance2[2] = 10;
        level37Entrance2[3] = 9;
        level37Entrance2[4] = 19;
        level37Entrance2[5] = 9;
        level37Entrance2[6] = 19;
        level37Entrance2[7] = 11;
        level37Entrance2[8] = 24;
        level37Entrance2[9] = 11;
        level37[2] = level37Entrance2;
        level37[3] = new int[2];
        levels[37] = level37;



        // level38
        int[][] level38 = new int[5][];
        // Pairs: (0,5),(4,5),(4,11),(8,11),(8,5),(12,5),(12,8),(24,8).
        int[] level38Entrance0 = new int[16];
        level38Entrance0[1] = 5;
        level38Entrance0[2] = 4;
        level38Entrance0[3] = 5;
        level38Entrance0[4] = 4;
        level38Entrance0[5] = 11;
        level38Entrance0[6] = 8;
        level38Entrance0[7] = 11;
        level38Entrance0[8] = 8;
        level38Entrance0[9] = 5;
        level38Entrance0[10] = 12;
        level38Entrance0[11] = 5;
        level38Entrance0[12] = 12;
        level38Entrance0[13] = 8;
        level38Entrance0[14] = 24;
        level38Entrance0[15] = 8;
        level38[0] = level38Entrance0;
        // Pairs: (0,8),(8,8),(8,5),(12,5),(12,8),(16,8),(16,5),(20,5),(20,11),(24,11). It shares
        // (8,5),(12,5),(12,8) with entrance 0 but starts and ends elsewhere.
        int[] level38Entrance1 = new int[20];
        level38Entrance1[1] = 8;
        level38Entrance1[2] = 8;
        level38Entrance1[3] = 8;
        level38Entrance1[4] = 8;
        level38Entrance1[5] = 5;
        level38Entrance1[6] = 12;
        level38Entrance1[7] = 5;
        level38Entrance1[8] = 12;
        level38Entrance1[9] = 8;
        level38Entrance1[10] = 16;
        level38Entrance1[11] = 8;
        level38Entrance1[12] = 16;
        level38Entrance1[13] = 5;
        level38Entrance1[14] = 20;
        level38Entrance1[15] = 5;
        level38Entrance1[16] = 20;
        level38Entrance1[17] = 11;
        level38Entrance1[18] = 24;
        level38Entrance1[19] = 11;
        level38[1] = level38Entrance1;
        // 18 ints that copy entrance 0 up to (12,8), then add (16,8) and leave slot 17 at 0. That
        // gives a last point of (16,0) instead of entrance 0's (24,8).
        int[] level38Entrance2 = new int[18];
        level38Entrance2[1] = 5;
        level38Entrance2[2] = 4;
        level38Entrance2[3] = 5;
        level38Entrance2[4] = 4;
        level38Entrance2[5] = 11;
        level38Entrance2[6] = 8;
        level38Entrance2[7] = 11;
        level38Entrance2[8] = 8;
        level38Entrance2[9] = 5;
        level38Entrance2[10] = 12;
        level38Entrance2[11] = 5;
        level38Entrance2[12] = 12;
        level38Entrance2[13] = 8;
        level38Entrance2[14] = 16;
        level38Entrance2[15] = 8;
        level38Entrance2[16] = 16;
        level38[2] = level38Entrance2;
        // 24 ints:
        // (0,8),(8,8),(8,5),(12,5),(12,10),(11,10),(11,12),(15,12),(15,10),(18,10),(18,11),(24,11).
        // It follows entrance 1 to (12,5) and ends at the same point, (24,11).
        int[] level38Entrance3 = new int[24];
        level38Entrance3[1] = 8;
        level38Entrance3[2] = 8;
        level38Entrance3[3] = 8;
        level38Entrance3[4] = 8;
        level38Entrance3[5] = 5;
        level38Entrance3[6] = 12;
        level38Entrance3[7] = 5;
        level38Entrance3[8] = 12;
        level38Entrance3[9] = 10;
        level38Entrance3[10] = 11;
        level38Entrance3[11] = 10;
        level38Entrance3[12] = 11;
        level38Entrance3[13] = 12;
        level38Entrance3[14] = 15;
        level38Entrance3[15] = 12;
        level38Entrance3[16] = 15;
        level38Entrance3[17] = 10;
        level38Entrance3[18] = 18;
        level38Entrance3[19] = 10;
        level38Entrance3[20] = 18;
        level38Entrance3[21] = 11;
        level38Entrance3[22] = 24;
        level38Entrance3[23] = 11;
        level38[3] = level38Entrance3;
        level38[4] = new int[2];
        levels[38] = level38;



        // level39
        int[][] level39 = new int[4][];
        // 26 ints forming a regular staircase:
        // (0,2),(2,2),(2,4),(4,4),(4,6),(6,6),(6,8),(8,8),(8,10),(10,10),(10,12),(12,12), followed
        // by a last step back to (12,8). Every value in this array is even.
        int[] level39Entrance0 = new int[26];
        level39Entrance0[1] = 2;
        level39Entrance0[2] = 2;
        level39Entrance0[3] = 2;
        level39Entrance0[4] = 2;
        level39Entrance0[5] = 4;
        level39Entrance0[6] = 4;
        level39Entrance0[7] = 4;
        level39Entrance0[8] = 4;
        level39Entrance0[9] = 6;
        level39Entrance0[10] = 6;
        level39Entrance0[11] = 6;
        level39Entrance0[12] = 6;
        level39Entrance0[13] = 8;
        level39Entrance0[14] = 8;
        level39Entrance0[15] = 8;
        level39Entrance0[16] = 8;
        level39Entrance0[17] = 10;
        level39Entrance0[18] = 10;
        level39Entrance0[19] = 10;
        level39Entrance0[20] = 10;
        level39Entrance0[21] = 12;
        level39Entrance0[22] = 12;
        level39Entrance0[23] = 12;
        level39Entrance0[24] = 12;
        level39Entrance0[25] = 8;
        level39[0] = level39Entrance0;
        // Pairs: (21,0),(21,12),(18,12),(18,8),(15,8),(15,12),(12,12),(12,8). Its last two points,
        // (12,12),(12,8), are the same as entrance 0's.
        int[] level39Entrance1 = new int[16];
        level39Entrance1[0] = 21;
        level39Entrance1[2] = 21;
        level39Entrance1[3] = 12;
        level39Entrance1[4] = 18;
        level39Entrance1[5] = 12;
        level39Entrance1[6] = 18;
        level39Entrance1[7] = 8;
        level39Entrance1[8] = 15;
        level39Entrance1[9] = 8;
        level39Entrance1[10] = 15;
        level39Entrance1[11] = 12;
        level39Entrance1[12] = 12;
        level39Entrance1[13] = 12;
        level39Entrance1[14] = 12;
        level39Entrance1[15] = 8;
        level39[1] = level39Entrance1;
        // 14 ints: (12,0),(12,2),(6,2),(6,4),(19,4),(19,6),(14,6). It ends at (14,6), a point
        // neither of the other level 39 routes lists.
        int[] level39Entrance2 = new int[14];
        level39Entrance2[0] = 12;
        level39Entrance2[2] = 12;
        level39Entrance2[3] = 2;
        level39Entrance2[4] = 6;
        level39Entrance2[5] = 2;
        level39Entrance2[6] = 6;
        level39Entrance2[7] = 4;
        level39Entrance2[8] = 19;
        level39Entrance2[9] = 4;
        level39Entrance2[10] = 19;
        level39Entrance2[11] = 6;
        level39Entrance2[12] = 14;
        level39Entrance2[13] = 6;
        level39[2] = level39Entrance2;
        level39[3] = new int[2];
        levels[39] = level39;



        // level40
        int[][] level40 = new int[5][];
        // 18 ints with slot 17 unset:
        // (0,11),(7,11),(7,8),(10,8),(10,11),(12,11),(12,6),(14,6),(14,0).
        int[] level40Entrance0 = new int[18];
        level40Entrance0[1] = 11;
        level40Entrance0[2] = 7;
        level40Entrance0[3] = 11;
        level40Entrance0[4] = 7;
        level40Entrance0[5] = 8;
        level40Entrance0[6] = 10;
        level40Entrance0[7] = 8;
        level40Entrance0[8] = 10;
        level40Entrance0[9] = 11;
        level40Entrance0[10] = 12;
        level40Entrance0[11] = 11;
        level40Entrance0[12] = 12;
        level40Entrance0[13] = 6;
        level40Entrance0[14] = 14;
        level40Entrance0[15] = 6;
        level40Entrance0[16] = 14;
        level40[0] = level40Entrance0;
        // Every slot is set here, slot 0 included, except the last:
        // (24,11),(17,11),(17,8),(14,8),(14,11),(12,11),(12,6),(10,6),(10,0). Each x is 24 minus
        // the matching x of entrance 0 (0↔24, 7↔17, 10↔14, 12↔12, 14↔10) at the same y, so the two
        // routes mirror each other across x=12.
        int[] level40Entrance1 = new int[18];
        level40Entrance1[0] = 24;
        level40Entrance1[1] = 11;
        level40Entrance1[2] = 17;
        level40Entrance1[3] = 11;
        level40Entrance1[4] = 17;
        level40Entrance1[5] = 8;
        level40Entrance1[6] = 14;
        level40Entrance1[7] = 8;
        level40Entrance1[8] = 14;
        level40Entrance1[9] = 11;
        level40Entrance1[10] = 12;
        level40Entrance1[11] = 11;
        level40Entrance1[12] = 12;
        level40Entrance1[13] = 6;
        level40Entrance1[14] = 10;
        level40Entrance1[15] = 6;
        level40Entrance1[16] = 10;
        level40[1] = level40Entrance1;
        // The start and end y both come from unset slots 1 and 19:
        // (16,0),(16,4),(19,4),(19,2),(22,2),(22,9),(19,9),(19,6),(14,6),(14,0). Its last two
        // points are the same as entrance 0's.
        int[] level40Entrance2 = new int[20];
        level40Entrance2[0] = 16;
        level40Entrance2[2] = 16;
        level40Entrance2[3] = 4;
        level40Entrance2[4] = 19;
        level40Entrance2[5] = 4;
        level40Entrance2[6] = 19;
        level40Entrance2[7] = 2;
        level40Entrance2[8] = 22;
        level40Entrance2[9] = 2;
        level40Entrance2[10] = 22;
        level40Entrance2[11] = 9;
        level40Entrance2[12] = 19;
        level40Entrance2[13] = 9;
        level40Entrance2[14] = 19;
        level40Entrance2[15] = 6;
        level40Entrance2[16] = 14;
        level40Entrance2[17] = 6;
        level40Entrance2[18] = 14;
        level40[2] = level40Entrance2;
        // Pairs: (8,0),(8,4),(5,4),(5,2),(2,2),(2,9),(5,9),(5,6),(10,6),(10,0). This is the x→24−x
        // mirror of entrance 2 (16↔8, 19↔5, 22↔2, 14↔10), and it ends at (10,0) together with
        // entrance 1.
        int[] level40Entrance3 = new int[20];
        level40Entrance3[0] = 8;
        level40Entrance3[2] = 8;
        level40Entrance3[3] = 4;
        level40Entrance3[4] = 5;
        level40Entrance3[5] = 4;
        level40Entrance3[6] = 5;
        level40Entrance3[7] = 2;
        level40Entrance3[8] = 2;
        level40Entrance3[9] = 2;
        level40Entrance3[10] = 2;
        level40Entrance3[11] = 9;
        level40Entrance3[12] = 5;
        level40Entrance3[13] = 9;
        level40Entrance3[14] = 5;
        level40Entrance3[15] = 6;
        level40Entrance3[16] = 10;
        level40Entrance3[17] = 6;
        level40Entrance3[18] = 10;
        level40[3] = level40Entrance3;
        level40[4] = new int[2];
        levels[40] = level40;



        // level41
        int[][] level41 = new int[4][];
        // 12 ints: (0,11),(4,11),(4,8),(8,8),(8,11),(24,11). Slots 5–8 all hold 8, which gives the
        // corner points (4,8),(8,8).
        int[] level41Entrance0 = new int[12];
        level41Entrance0[1] = 11;
        level41Entrance0[2] = 4;
        level41Entrance0[3] = 11;
        level41Entrance0[4] = 4;
        level41Entrance0[5] = 8;
        level41Entrance0[6] = 8;
        level41Entrance0[7] = 8;
        level41Entrance0[8] = 8;
        level41Entrance0[9] = 11;
        level41Entrance0[10] = 24;
        level41Entrance0[11] = 11;
        level41[0] = level41Entrance0;
        // Pairs: (0,3),(5,3),(5,5),(10,5),(10,7),(15,7),(15,9),(19,9),(19,11),(24,11). y grows by
        // 2 at each turn until it reaches 11.
        int[] level41Entrance1 = new int[20];
        level41Entrance1[1] = 3;
        level41Entrance1[2] = 5;
        level41Entrance1[3] = 3;
        level41Entrance1[4] = 5;
        level41Entrance1[5] = 5;
        level41Entrance1[6] = 10;
        level41Entrance1[7] = 5;
        level41Entrance1[8] = 10;
        level41Entrance1[9] = 7;
        level41Entrance1[10] = 15;
        level41Entrance1[11] = 7;
        level41Entrance1[12] = 15;
        level41Entrance1[13] = 9;
        level41Entrance1[14] = 19;
        level41Entrance1[15] = 9;
        level41Entrance1[16] = 19;
        level41Entrance1[17] = 11;
        level41Entrance1[18] = 24;
        level41Entrance1[19] = 11;
        level41[1] = level41Entrance1;
        // Slot 1 is unset: (8,0),(8,3),(13,3),(13,5),(18,5),(18,7),(21,7),(21,11),(24,11). All
        // three level 41 routes finish on the run to (24,11).
        int[] level41Entrance2 = new int[18];
        level41Entrance2[0] = 8;
        level41Entrance2[2] = 8;
        level41Entrance2[3] = 3;
        level41Entrance2[4] = 13;
        level41Entrance2[5] = 3;
        level41Entrance2[6] = 13;
        level41Entrance2[7] = 5;
        level41Entrance2[8] = 18;
        level41Entrance2[9] = 5;
        level41Entrance2[10] = 18;
        level41Entrance2[11] = 7;
        level41Entrance2[12] = 21;
        level41Entrance2[13] = 7;
        level41Entrance2[14] = 21;
        level41Entrance2[15] = 11;
        level41Entrance2[16] = 24;
        level41Entrance2[17] = 11;
        level41[2] = level41Entrance2;
        level41[3] = new int[2];
        levels[41] = level41;



        // level42
        int[][] level42 = new int[5][];
        // Pairs: (0,5),(6,5),(6,9),(9,9),(9,4),(19,4),(19,9),(24,9).
        int[] level42Entrance0 = new int[16];
        level42Entrance0[1] = 5;
        level42Entrance0[2] = 6;
        level42Entrance0[3] = 5;
        level42Entrance0[4] = 6;
        level42Entrance0[5] = 9;
        level42Entrance0[6] = 9;
        level42Entrance0[7] = 9;
        level42Entrance0[8] = 9;
        level42Entrance0[9] = 4;
        level42Entrance0[10] = 19;
        level42Entrance0[11] = 4;
        level42Entrance0[12] = 19;
        level42Entrance0[13] = 9;
        level42Entrance0[14] = 24;
        level42Entrance0[15] = 9;
        level42[0] = level42Entrance0;
        // Pairs: (0,7),(3,7),(3,2),(11,2),(11,4),(19,4),(19,9),(24,9). It joins entrance 0 at
        // (19,4).
        int[] level42Entrance1 = new int[16];
        level42Entrance1[1] = 7;
        level42Entrance1[2] = 3;
        level42Entrance1[3] = 7;
        level42Entrance1[4] = 3;
        level42Entrance1[5] = 2;
        level42Entrance1[6] = 11;
        level42Entrance1[7] = 2;
        level42Entrance1[8] = 11;
        level42Entrance1[9] = 4;
        level42Entrance1[10] = 19;
        level42Entrance1[11] = 4;
        level42Entrance1[12] = 19;
        level42Entrance1[13] = 9;
        level42Entrance1[14] = 24;
        level42Entrance1[15] = 9;
        level42[1] = level42Entrance1;
        // Pairs: (0,11),(11,11),(11,7),(17,7),(17,9),(14,9),(14,11),(24,11).
        int[] level42Entrance2 = new int[16];
        level42Entrance2[1] = 11;
        level42Entrance2[2] = 11;
        level42Entrance2[3] = 11;
        level42Entrance2[4] = 11;
        level42Entrance2[5] = 7;
        level42Entrance2[6] = 17;
        level42Entrance2[7] = 7;
        level42Entrance2[8] = 17;
        level42Entrance2[9] = 9;
        level42Entrance2[10] = 14;
        level42Entrance2[11] = 9;
        level42Entrance2[12] = 14;
        level42Entrance2[13] = 11;
        level42Entrance2[14] = 24;
        level42Entrance2[15] = 11;
        level42[2] = level42Entrance2;
        // Pairs: (0,11),(11,11),(11,7),(14,7),(14,2),(21,2),(21,7),(24,7). It shares its first
        // three points with entrance 2 and splits off at (11,7). It is the only level 42 route
        // that ends on y=7.
        int[] level42Entrance3 = new int[16];
        level42Entrance3[1] = 11;
        level42Entrance3[2] = 11;
        level42Entrance3[3] = 11;
        level42Entrance3[4] = 11;
        level42Entrance3[5] = 7;
        level42Entrance3[6] = 14;
        level42Entrance3[7] = 7;
        level42Entrance3[8] = 14;
        level42Entrance3[9] = 2;
        level42Entrance3[10] = 21;
        level42Entrance3[11] = 2;
        level42Entrance3[12] = 21;
        level42Entrance3[13] = 7;
        level42Entrance3[14] = 24;
        level42Entrance3[15] = 7;
        level42[3] = level42Entrance3;
        level42[4] = new int[2];
        levels[42] = level42;



        // level43
        int[][] level43 = new int[4][];
        // 14 ints with slot 13 unset: (0,11),(4,11),(4,9),(11,9),(11,3),(18,3),(18,0).
        int[] level43Entrance0 = new int[14];
        level43Entrance0[1] = 11;
        level43Entrance0[2] = 4;
        level43Entrance0[3] = 11;
        level43Entrance0[4] = 4;
        level43Entrance0[5] = 9;
        level43Entrance0[6] = 11;
        level43Entrance0[7] = 9;
        level43Entrance0[8] = 11;
        level43Entrance0[9] = 3;
        level43Entrance0[10] = 18;
        level43Entrance0[11] = 3;
        level43Entrance0[12] = 18;
        level43[0] = level43Entrance0;
        // 24 ints:
        // (3,0),(3,3),(6,3),(6,5),(9,5),(9,7),(15,7),(15,9),(18,9),(18,11),(21,11),(21,14).
        int[] level43Entrance1 = new int[24];
        level43Entrance1[0] = 3;
        level43Entrance1[2] = 3;
        level43Entrance1[3] = 3;
        level43Entrance1[4] = 6;
        level43Entrance1[5] = 3;
        level43Entrance1[6] = 6;
        level43Entrance1[7] = 5;
        level43Entrance1[8] = 9;
        level43Entrance1[9] = 5;
        level43Entrance1[10] = 9;
        level43Entrance1[11] = 7;
        level43Entrance1[12] = 15;
        level43Entrance1[13] = 7;
        level43Entrance1[14] = 15;
        level43Entrance1[15] = 9;
        level43Entrance1[16] = 18;
        level43Entrance1[17] = 9;
        level43Entrance1[18] = 18;
        level43Entrance1[19] = 11;
        level43Entrance1[20] = 21;
        level43Entrance1[21] = 11;
        level43Entrance1[22] = 21;
        level43Entrance1[23] = 14;
        level43[1] = level43Entrance1;
        // Literal: (6,14),(6,11),(13,11),(13,5),(20,5),(20,3),(24,3). The three level 43 routes
        // end at three different points: (18,0), (21,14) and (24,3).
        level43[2] = new int[]{6, 14, 6, 11, 13, 11, 13, 5, 20, 5, 20, 3, 24, 3};
        level43[3] = new int[2];
        levels[43] = level43;



        // level44
        int[][] level44 = new int[4][];
        // Literal starting at (21,14): (21,14),(21,9),(18,9),(18,11),(11,11),(11,8),(9,8),(9,7).
        // It ends at (9,7).
        level44[0] = new int[]{21, 14, 21, 9, 18, 9, 18, 11, 11, 11, 11, 8, 9, 8, 9, 7};
        // Pairs: (0,3),(4,3),(4,7),(2,7),(2,12),(4,12),(4,10),(6,10),(6,5),(7,5). It ends at
        // (7,5).
        int[] level44Entrance1 = new int[20];
        level44Entrance1[1] = 3;
        level44Entrance1[2] = 4;
        level44Entrance1[3] = 3;
        level44Entrance1[4] = 4;
        level44Entrance1[5] = 7;
        level44Entrance1[6] = 2;
        level44Entrance1[7] = 7;
        level44Entrance1[8] = 2;
        level44Entrance1[9] = 12;
        level44Entrance1[10] = 4;
        level44Entrance1[11] = 12;
        level44Entrance1[12] = 4;
        level44Entrance1[13] = 10;
        level44Entrance1[14] = 6;
        level44Entrance1[15] = 10;
        level44Entrance1[16] = 6;
        level44Entrance1[17] = 5;
        level44Entrance1[18] = 7;
        level44Entrance1[19] = 5;
        level44[1] = level44Entrance1;
        // Literal of 22 ints starting at (24,6):
        // (24,6),(21,6),(21,3),(18,3),(18,5),(16,5),(16,8),(13,8),(13,2),(9,2),(9,3). It ends at
        // (9,3), and no two level 44 routes share a listed point.
        level44[2] = new int[]{24, 6, 21, 6, 21, 3, 18, 3, 18, 5, 16, 5, 16, 8, 13, 8, 13, 2, 9, 2, 9, 3};
        level44[3] = new int[2];
        levels[44] = level44;



        // level45
        int[][] level45 = new int[4][];
        // Pairs: (0,6),(2,6),(2,9),(7,9),(7,5),(13,5),(13,7),(24,7).
        int[] level45Entrance0 = new int[16];
        level45Entrance0[1] = 6;
        level45Entrance0[2] = 2;
        level45Entrance0[3] = 6;
        level45Entrance0[4] = 2;
        level45Entrance0[5] = 9;
        level45Entrance0[6] = 7;
        level45Entrance0[7] = 9;
        level45Entrance0[8] = 7;
        level45Entrance0[9] = 5;
        level45Entrance0[10] = 13;
        level45Entrance0[11] = 5;
        level45Entrance0[12] = 13;
        level45Entrance0[13] = 7;
        level45Entrance0[14] = 24;
        level45Entrance0[15] = 7;
        level45[0] = level45Entrance0;
        // 12 ints: (0,3),(15,3),(15,5),(18,5),(18,7),(24,7).
        int[] level45Entrance1 = new int[12];
        level45Entrance1[1] = 3;
        level45Entrance1[2] = 15;
        level45Entrance1[3] = 3;
        level45Entrance1[4] = 15;
        level45Entrance1[5] = 5;
        level45Entrance1[6] = 18;
        level45Entrance1[7] = 5;
        level45Entrance1[8] = 18;
        level45Entrance1[9] = 7;
        level45Entrance1[10] = 24;
        level45Entrance1[11] = 7;
        level45[1] = level45Entrance1;
        // Pairs: (0,11),(9,11),(9,7),(11,7),(11,10),(18,10),(18,7),(24,7). Entrances 1 and 2 both
        // arrive at (18,7), and all three level 45 routes finish on y=7 at x=24.
        int[] level45Entrance2 = new int[16];
        level45Entrance2[1] = 11;
        level45Entrance2[2] = 9;
        level45Entrance2[3] = 11;
        level45Entrance2[4] = 9;
        level45Entrance2[5] = 7;
        level45Entrance2[6] = 11;
        level45Entrance2[7] = 7;
        level45Entrance2[8] = 11;
        level45Entrance2[9] = 10;
        level45Entrance2[10] = 18;
        level45Entrance2[11] = 10;
        level45Entrance2[12] = 18;
        level45Entrance2[13] = 7;
        level45Entrance2[14] = 24;
        level45Entrance2[15] = 7;
        level45[2] = level45Entrance2;
        level45[3] = new int[2];
        levels[45] = level45;



        // level46
        int[][] level46 = new int[4][];
        // Pairs: (3,0),(3,4),(5,4),(5,7),(8,7),(8,9),(10,9),(10,11),(12,11),(12,14). The route is
        // a staircase in which both x and y only grow.
        int[] level46Entrance0 = new int[20];
        level46Entrance0[0] = 3;
        level46Entrance0[2] = 3;
        level46Entrance0[3] = 4;
        level46Entrance0[4] = 5;
        level46Entrance0[5] = 4;
        level46Entrance0[6] = 5;
        level46Entrance0[7] = 7;
        level46Entrance0[8] = 8;
        level46Entrance0[9] = 7;
        level46Entrance0[10] = 8;
        level46Entrance0[11] = 9;
        level46Entrance0[12] = 10;
        level46Entrance0[13] = 9;
        level46Entrance0[14] = 10;
        level46Entrance0[15] = 11;
        level46Entrance0[16] = 12;
        level46Entrance0[17] = 11;
        level46Entrance0[18] = 12;
        level46Entrance0[19] = 14;
        level46[0] = level46Entrance0;
        // Pairs: (12,0),(12,3),(7,3),(7,5),(15,5),(15,7),(12,7),(12,14). Its last segment covers
        // x=12 from y=7 to y=14.
        int[] level46Entrance1 = new int[16];
        level46Entrance1[0] = 12;
        level46Entrance1[2] = 12;
        level46Entrance1[3] = 3;
        level46Entrance1[4] = 7;
        level46Entrance1[5] = 3;
        level46Entrance1[6] = 7;
        level46Entrance1[7] = 5;
        level46Entrance1[8] = 15;
        level46Entrance1[9] = 5;
        level46Entrance1[10] = 15;
        level46Entrance1[11] = 7;
        level46Entrance1[12] = 12;
        level46Entrance1[13] = 7;
        level46Entrance1[14] = 12;
        level46Entrance1[15] = 14;
        level46[1] = level46Entrance1;
        // Pairs: (21,0),(21,3),(19,3),(19,6),(17,6),(17,9),(14,9),(14,11),(12,11),(12,14). It
        // meets entrance 0 at (12,11), and all three level 46 routes end at (12,14).
        int[] level46Entrance2 = new int[20];
        level46Entrance2[0] = 21;
        level46Entrance2[2] = 21;
        level46Entrance2[3] = 3;
        level46Entrance2[4] = 19;
        level46Entrance2[5] = 3;
        level46Entrance2[6] = 19;
        level46Entrance2[7] = 6;
        level46Entrance2[8] = 17;
        level46Entrance2[9] = 6;
        level46Entrance2[10] = 17;
        level46Entrance2[11] = 9;
        level46Entrance2[12] = 14;
        level46Entrance2[13] = 9;
        level46Entrance2[14] = 14;
        level46Entrance2[15] = 11;
        level46Entrance2[16] = 12;
        level46Entrance2[17] = 11;
        level46Entrance2[18] = 12;
        level46Entrance2[19] = 14;
        level46[2] = level46Entrance2;
        level46[3] = new int[2];
        levels[46] = level46;



        // level47
        int[][] level47 = new int[5][];
        // Four routes that all start at (0,7) and run together through (7,7). Entrance 0:
        // (0,7),(7,7),(7,4),(11,4),(11,6),(15,6),(15,4),(19,4),(19,2),(24,2).
        int[] level47Entrance0 = new int[20];
        level47Entrance0[1] = 7;
        level47Entrance0[2] = 7;
        level47Entrance0[3] = 7;
        level47Entrance0[4] = 7;
        level47Entrance0[5] = 4;
        level47Entrance0[6] = 11;
        level47Entrance0[7] = 4;
        level47Entrance0[8] = 11;
        level47Entrance0[9] = 6;
        level47Entrance0[10] = 15;
        level47Entrance0[11] = 6;
        level47Entrance0[12] = 15;
        level47Entrance0[13] = 4;
        level47Entrance0[14] = 19;
        level47Entrance0[15] = 4;
        level47Entrance0[16] = 19;
        level47Entrance0[17] = 2;
        level47Entrance0[18] = 24;
        level47Entrance0[19] = 2;
        level47[0] = level47Entrance0;
        // Equal to entrance 0 through (19,4). Only slots 17 and 19 differ, which makes the last
        // two points (19,5),(24,5).
        int[] level47Entrance1 = new int[20];
        level47Entrance1[1] = 7;
        level47Entrance1[2] = 7;
        level47Entrance1[3] = 7;
        level47Entrance1[4] = 7;
        level47Entrance1[5] = 4;
        level47Entrance1[6] = 11;
        level47Entrance1[7] = 4;
        level47Entrance1[8] = 11;
        level47Entrance1[9] = 6;
        level47Entrance1[10] = 15;
        level47Entrance1[11] = 6;
        level47Entrance1[12] = 15;
        level47Entrance1[13] = 4;
        level47Entrance1[14] = 19;
        level47Entrance1[15] = 4;
        level47Entrance1[16] = 19;
        level47Entrance1[17] = 5;
        level47Entrance1[18] = 24;
        level47Entrance1[19] = 5;
        level47[1] = level47Entrance1;
        // Pairs: (0,7),(7,7),(7,10),(11,10),(11,8),(15,8),(15,10),(19,10),(19,9),(24,9). This is
        // the y→14−y mirror of entrance 1 (4↔10, 6↔8, 5↔9).
        int[] level47Entrance2 = new int[20];
        level47Entrance2[1] = 7;
        level47Entrance2[2] = 7;
        level47Entrance2[3] = 7;
        level47Entrance2[4] = 7;
        level47Entrance2[5] = 10;
        level47Entrance2[6] = 11;
        level47Entrance2[7] = 10;
        level47Entrance2[8] = 11;
        level47Entrance2[9] = 8;
        level47Entrance2[10] = 15;
        level47Entrance2[11] = 8;
        level47Entrance2[12] = 15;
        level47Entrance2[13] = 10;
        level47Entrance2[14] = 19;
        level47Entrance2[15] = 10;
        level47Entrance2[16] = 19;
        level47Entrance2[17] = 9;
        level47Entrance2[18] = 24;
        level47Entrance2[19] = 9;
        level47[2] = level47Entrance2;
        // Equal to entrance 2 through (19,10), then (19,12),(24,12). It mirrors entrance 0 across
        // y=7, since 2+12=14.
        int[] level47Entrance3 = new int[20];
        level47Entrance3[1] = 7;
        level47Entrance3[2] = 7;
        level47Entrance3[3] = 7;
        level47Entrance3[4] = 7;
        level47Entrance3[5] = 10;
        level47Entrance3[6] = 11;
        level47Entrance3[7] = 10;
        level47Entrance3[8] = 11;
        level47Entrance3[9] = 8;
        level47Entrance3[10] = 15;
        level47Entrance3[11] = 8;
        level47Entrance3[12] = 15;
        level47Entrance3[13] = 10;
        level47Entrance3[14] = 19;
        level47Entrance3[15] = 10;
        level47Entrance3[16] = 19;
        level47Entrance3[17] = 12;
        level47Entrance3[18] = 24;
        level47Entrance3[19] = 12;
        level47[3] = level47Entrance3;
        level47[4] = new int[2];
        levels[47] = level47;



        // level48
        int[][] level48 = new int[5][];
        // 12 ints give 6 points: (3,0),(3,5),(7,5),(7,9),(12,9),(12,14). Every level 48 route ends
        // with (12,9),(12,14).
        int[] level48Entrance0 = new int[12];
        level48Entrance0[0] = 3;
        level48Entrance0[2] = 3;
        level48Entrance0[3] = 5;
        level48Entrance0[4] = 7;
        level48Entrance0[5] = 5;
        level48Entrance0[6] = 7;
        level48Entrance0[7] = 9;
        level48Entrance0[8] = 12;
        level48Entrance0[9] = 9;
        level48Entrance0[10] = 12;
        level48Entrance0[11] = 14;
        level48[0] = level48Entrance0;
        // Pairs: (12,0),(12,5),(7,5),(7,9),(12,9),(12,14). From (7,5) on it matches entrance 0.
        int[] level48Entrance1 = new int[12];
        level48Entrance1[0] = 12;
        level48Entrance1[2] = 12;
        level48Entrance1[3] = 5;
        level48Entrance1[4] = 7;
        level48Entrance1[5] = 5;
        level48Entrance1[6] = 7;
        level48Entrance1[7] = 9;
        level48Entrance1[8] = 12;
        level48Entrance1[9] = 9;
        level48Entrance1[10] = 12;
        level48Entrance1[11] = 14;
        level48[1] = level48Entrance1;
        // Pairs: (12,0),(12,5),(17,5),(17,9),(12,9),(12,14). This is entrance 1 mirrored across
        // x=12 (7↔17).
        int[] level48Entrance2 = new int[12];
        level48Entrance2[0] = 12;
        level48Entrance2[2] = 12;
        level48Entrance2[3] = 5;
        level48Entrance2[4] = 17;
        level48Entrance2[5] = 5;
        level48Entrance2[6] = 17;
        level48Entrance2[7] = 9;
        level48Entrance2[8] = 12;
        level48Entrance2[9] = 9;
        level48Entrance2[10] = 12;
        level48Entrance2[11] = 14;
        level48[2] = level48Entrance2;
        // Pairs: (21,0),(21,5),(17,5),(17,9),(12,9),(12,14). Only the first two points differ from
        // entrance 2.
        int[] level48Entrance3 = new int[12];
        level48Entrance3[0] = 21;
        level48Entrance3[2] = 21;
        level48Entrance3[3] = 5;
        level48Entrance3[4] = 17;
        level48Entrance3[5] = 5;
        level48Entrance3[6] = 17;
        level48Entrance3[7] = 9;
        level48Entrance3[8] = 12;
        level48Entrance3[9] = 9;
        level48Entrance3[10] = 12;
        level48Entrance3[11] = 14;
        level48[3] = level48Entrance3;
        level48[4] = new int[2];
        levels[48] = level48;




        // level49
        int[][] level49 = new int[4][];
        // Pairs: (0,8),(2,8),(2,11),(5,11),(5,8),(7,8),(7,11),(9,11),(9,8),(10,8). The route
        // swings between y=8 and y=11 and ends at (10,8).
        int[] level49Entrance0 = new int[20];
        level49Entrance0[1] = 8;
        level49Entrance0[2] = 2;
        level49Entrance0[3] = 8;
        level49Entrance0[4] = 2;
        level49Entrance0[5] = 11;
        level49Entrance0[6] = 5;
        level49Entrance0[7] = 11;
        level49Entrance0[8] = 5;
        level49Entrance0[9] = 8;
        level49Entrance0[10] = 7;
        level49Entrance0[11] = 8;
        level49Entrance0[12] = 7;
        level49Entrance0[13] = 11;
        level49Entrance0[14] = 9;
        level49Entrance0[15] = 11;
        level49Entrance0[16] = 9;
        level49Entrance0[17] = 8;
        level49Entrance0[18] = 10;
        level49Entrance0[19] = 8;
        level49[0] = level49Entrance0;
        // Pairs: (17,0),(17,6),(15,6),(15,3),(7,3),(7,6),(9,6),(9,5),(12,5),(12,6). It ends at
        // (12,6).
        int[] level49Entrance1 = new int[20];
        level49Entrance1[0] = 17;
        level49Entrance1[2] = 17;
        level49Entrance1[3] = 6;
        level49Entrance1[4] = 15;
        level49Entrance1[5] = 6;
        level49Entrance1[6] = 15;
        level49Entrance1[7] = 3;
        level49Entrance1[8] = 7;
        level49Entrance1[9] = 3;
        level49Entrance1[10] = 7;
        level49Entrance1[11] = 6;
        level49Entrance1[12] = 9;
        level49Entrance1[13] = 6;
        level49Entrance1[14] = 9;
        level49Entrance1[15] = 5;
        level49Entrance1[16] = 12;
        level49Entrance1[17] = 5;
        level49Entrance1[18] = 12;
        level49Entrance1[19] = 6;
        level49[1] = level49Entrance1;
        // Literal: (24,8),(22,8),(22,11),(19,11),(19,8),(17,8),(17,11),(15,11),(15,8),(14,8). Each
        // x is 24 minus entrance 0's (0↔24, 2↔22, 5↔19, 7↔17, 9↔15, 10↔14), so it mirrors entrance
        // 0 across x=12 and stops at (14,8).
        level49[2] = new int[]{24, 8, 22, 8, 22, 11, 19, 11, 19, 8, 17, 8, 17, 11, 15, 11, 15, 8, 14, 8};
        level49[3] = new int[2];
        levels[49] = level49;



        // level50
        int[][] level50 = new int[4][];
        // Pairs: (0,3),(4,3),(4,5),(10,5),(10,7),(14,7),(14,9),(20,9),(20,11),(24,11). y grows by
        // 2 at each turn.
        int[] level50Entrance0 = new int[20];
        level50Entrance0[1] = 3;
        level50Entrance0[2] = 4;
        level50Entrance0[3] = 3;
        level50Entrance0[4] = 4;
        level50Entrance0[5] = 5;
        level50Entrance0[6] = 10;
        level50Entrance0[7] = 5;
        level50Entrance0[8] = 10;
        level50Entrance0[9] = 7;
        level50Entrance0[10] = 14;
        level50Entrance0[11] = 7;
        level50Entrance0[12] = 14;
        level50Entrance0[13] = 9;
        level50Entrance0[14] = 20;
        level50Entrance0[15] = 9;
        level50Entrance0[16] = 20;
        level50Entrance0[17] = 11;
        level50Entrance0[18] = 24;
        level50Entrance0[19] = 11;
        level50[0] = level50Entrance0;
        // Pairs: (0,7),(4,7),(4,9),(10,9),(10,11),(17,11),(17,3),(24,3). Its first four points
        // have entrance 0's x values with y larger by 4.
        int[] level50Entrance1 = new int[16];
        level50Entrance1[1] = 7;
        level50Entrance1[2] = 4;
        level50Entrance1[3] = 7;
        level50Entrance1[4] = 4;
        level50Entrance1[5] = 9;
        level50Entrance1[6] = 10;
        level50Entrance1[7] = 9;
        level50Entrance1[8] = 10;
        level50Entrance1[9] = 11;
        level50Entrance1[10] = 17;
        level50Entrance1[11] = 11;
        level50Entrance1[12] = 17;
        level50Entrance1[13] = 3;
        level50Entrance1[14] = 24;
        level50Entrance1[15] = 3;
        level50[1] = level50Entrance1;
        // Pairs: (0,11),(7,11),(7,3),(14,3),(14,5),(20,5),(20,7),(24,7). The three level 50 routes
        // end on y=11, y=3 and y=7.
        int[] level50Entrance2 = new int[16];
        level50Entrance2[1] = 11;
        level50Entrance2[2] = 7;
        level50Entrance2[3] = 11;
        level50Entrance2[4] = 7;
        level50Entrance2[5] = 3;
        level50Entrance2[6] = 14;
        level50Entrance2[7] = 3;
        level50Entrance2[8] = 14;
        level50Entrance2[9] = 5;
        level50Entrance2[10] = 20;
        level50Entrance2[11] = 5;
        level50Entrance2[12] = 20;
        level50Entrance2[13] = 7;
        level50Entrance2[14] = 24;
        level50Entrance2[15] = 7;
        level50[2] = level50Entrance2;
        level50[3] = new int[2];
        levels[50] = level50;



        // level51
        int[][] level51 = new int[4][];
        // Three 24-int routes whose y values all run in the same order,
        // 0,3,3,5,5,7,7,9,9,11,11,14; only the x values differ between them. Entrance 0:
        // (2,0),(2,3),(9,3),(9,5),(2,5),(2,7),(7,7),(7,9),(2,9),(2,11),(5,11),(5,14).
        int[] level51Entrance0 = new int[24];
        level51Entrance0[0] = 2;
        level51Entrance0[2] = 2;
        level51Entrance0[3] = 3;
        level51Entrance0[4] = 9;
        level51Entrance0[5] = 3;
        level51Entrance0[6] = 9;
        level51Entrance0[7] = 5;
        level51Entrance0[8] = 2;
        level51Entrance0[9] = 5;
        level51Entrance0[10] = 2;
        level51Entrance0[11] = 7;
        level51Entrance0[12] = 7;
        level51Entrance0[13] = 7;
        level51Entrance0[14] = 7;
        level51Entrance0[15] = 9;
        level51Entrance0[16] = 2;
        level51Entrance0[17] = 9;
        level51Entrance0[18] = 2;
        level51Entrance0[19] = 11;
        level51Entrance0[20] = 5;
        level51Entrance0[21] = 11;
        level51Entrance0[22] = 5;
        level51Entrance0[23] = 14;
        level51[0] = level51Entrance0;
        // Pairs:
        // (12,0),(12,3),(11,3),(11,5),(14,5),(14,7),(9,7),(9,9),(16,9),(16,11),(7,11),(7,14).
        int[] level51Entrance1 = new int[24];
        level51Entrance1[0] = 12;
        level51Entrance1[2] = 12;
        level51Entrance1[3] = 3;
        level51Entrance1[4] = 11;
        level51Entrance1[5] = 3;
        level51Entrance1[6] = 11;
        level51Entrance1[7] = 5;
        level51Entrance1[8] = 14;
        level51Entrance1[9] = 5;
        level51Entrance1[10] = 14;
        level51Entrance1[11] = 7;
        level51Entrance1[12] = 9;
        level51Entrance1[13] = 7;
        level51Entrance1[14] = 9;
        level51Entrance1[15] = 9;
        level51Entrance1[16] = 16;
        level51Entrance1[17] = 9;
        level51Entrance1[18] = 16;
        level51Entrance1[19] = 11;
        level51Entrance1[20] = 7;
        level51Entrance1[21] = 11;
        level51Entrance1[22] = 7;
        level51Entrance1[23] = 14;
        level51[1] = level51Entrance1;
        // Pairs:
        // (14,0),(14,3),(22,3),(22,5),(16,5),(16,7),(22,7),(22,9),(18,9),(18,11),(22,11),(22,14).
        // The route has three separate vertical runs at x=22.
        int[] level51Entrance2 = new int[24];
        level51Entrance2[0] = 14;
        level51Entrance2[2] = 14;
        level51Entrance2[3] = 3;
        level51Entrance2[4] = 22;
        level51Entrance2[5] = 3;
        level51Entrance2[6] = 22;
        level51Entrance2[7] = 5;
        level51Entrance2[8] = 16;
        level51Entrance2[9] = 5;
        level51Entrance2[10] = 16;
        level51Entrance2[11] = 7;
        level51Entrance2[12] = 22;
        level51Entrance2[13] = 7;
        level51Entrance2[14] = 22;
        level51Entrance2[15] = 9;
        level51Entrance2[16] = 18;
        level51Entrance2[17] = 9;
        level51Entrance2[18] = 18;
        level51Entrance2[19] = 11;
        level51Entrance2[20] = 22;
        level51Entrance2[21] = 11;
        level51Entrance2[22] = 22;
        level51Entrance2[23] = 14;
        level51[2] = level51Entrance2;
        level51[3] = new int[2];
        levels[51] = level51;



        // level52
        int[][] level52 = new int[4][];
        // Literal starting at (24,3):
        // (24,3),(16,3),(16,7),(22,7),(22,12),(19,12),(19,10),(17,10),(17,14).
        level52[0] = new int[]{24, 3, 16, 3, 16, 7, 22, 7, 22, 12, 19, 12, 19, 10, 17, 10, 17, 14};
        // 22 ints: (0,9),(3,9),(3,6),(6,6),(6,10),(9,10),(9,8),(12,8),(12,11),(17,11),(17,14).
        // Slots 5–8 all hold 6, which gives the corner points (3,6),(6,6).
        int[] level52Entrance1 = new int[22];
        level52Entrance1[1] = 9;
        level52Entrance1[2] = 3;
        level52Entrance1[3] = 9;
        level52Entrance1[4] = 3;
        level52Entrance1[5] = 6;
        level52Entrance1[6] = 6;
        level52Entrance1[7] = 6;
        level52Entrance1[8] = 6;
        level52Entrance1[9] = 10;
        level52Entrance1[10] = 9;
        level52Entrance1[11] = 10;
        level52Entrance1[12] = 9;
        level52Entrance1[13] = 8;
        level52Entrance1[14] = 12;
        level52Entrance1[15] = 8;
        level52Entrance1[16] = 12;
        level52Entrance1[17] = 11;
        level52Entrance1[18] = 17;
        level52Entrance1[19] = 11;
        level52Entrance1[20] = 17;
        level52Entrance1[21] = 14;
        level52[1] = level52Entrance1;
        // Pairs: (6,0),(6,3),(8,3),(8,6),(11,6),(11,3),(14,3),(14,9),(17,9),(17,14). All three
        // level 52 routes finish along x=17 to (17,14), coming from y=10, 11 and 9.
        int[] level52Entrance2 = new int[20];
        level52Entrance2[0] = 6;
        level52Entrance2[2] = 6;
        level52Entrance2[3] = 3;
        level52Entrance2[4] = 8;
        level52Entrance2[5] = 3;
        level52Entrance2[6] = 8;
        level52Entrance2[7] = 6;
        level52Entrance2[8] = 11;
        level52Entrance2[9] = 6;
        level52Entrance2[10] = 11;
        level52Entrance2[11] = 3;
        level52Entrance2[12] = 14;
        level52Entrance2[13] = 3;
        level52Entrance2[14] = 14;
        level52Entrance2[15] = 9;
        level52Entrance2[16] = 17;
        level52Entrance2[17] = 9;
        level52Entrance2[18] = 17;
        level52Entrance2[19] = 14;
        level52[2] = level52Entrance2;
        level52[3] = new int[2];
        levels[52] = level52;



        // level53
        int[][] level53 = new int[5][];
        // 10 ints with slot 9 unset: (0,10),(16,10),(16,4),(19,4),(19,0).
        int[] level53Entrance0 = new int[10];
        level53Entrance0[1] = 10;
        level53Entrance0[2] = 16;
        level53Entrance0[3] = 10;
        level53Entrance0[4] = 16;
        level53Entrance0[5] = 4;
        level53Entrance0[6] = 19;
        level53Entrance0[7] = 4;
        level53Entrance0[8] = 19;
        level53[0] = level53Entrance0;
        // Slots 0 and 1 are both set, and slot 15 stays 0:
        // (13,14),(13,12),(7,12),(7,7),(16,7),(16,4),(19,4),(19,0). From (16,4) on it matches
        // entrance 0.
        int[] level53Entrance1 = new int[16];
        level53Entrance1[0] = 13;
        level53Entrance1[1] = 14;
        level53Entrance1[2] = 13;
        level53Entrance1[3] = 12;
        level53Entrance1[4] = 7;
        level53Entrance1[5] = 12;
        level53Entrance1[6] = 7;
        level53Entrance1[7] = 7;
        level53Entrance1[8] = 16;
        level53Entrance1[9] = 7;
        level53Entrance1[10] = 16;
        level53Entrance1[11] = 4;
        level53Entrance1[12] = 19;
        level53Entrance1[13] = 4;
        level53Entrance1[14] = 19;
        level53[1] = level53Entrance1;
        // 10 ints: (0,4),(12,4),(12,7),(21,7),(21,0).
        int[] level53Entrance2 = new int[10];
        level53Entrance2[1] = 4;
        level53Entrance2[2] = 12;
        level53Entrance2[3] = 4;
        level53Entrance2[4] = 12;
        level53Entrance2[5] = 7;
        level53Entrance2[6] = 21;
        level53Entrance2[7] = 7;
        level53Entrance2[8] = 21;
        level53[2] = level53Entrance2;
        // 6 ints give 3 points: (0,7),(21,7),(21,0). The route lies along entrance 2's run on y=7
        // and shares entrance 2's last two points.
        int[] level53Entrance3 = new int[6];
        level53Entrance3[1] = 7;
        level53Entrance3[2] = 21;
        level53Entrance3[3] = 7;
        level53Entrance3[4] = 21;
        level53[3] = level53Entrance3;
        level53[4] = new int[2];
        levels[53] = level53;



        // level54
        int[][] level54 = new int[5][];
        // Four 8-int routes of four points each. This literal is (5,14),(5,4),(12,4),(12,5),
        // ending at (12,5).
        level54[0] = new int[]{5, 14, 5, 4, 12, 4, 12, 5};
        // Literal: (24,12),(9,12),(9,7),(10,7), ending at (10,7).
        level54[1] = new int[]{24, 12, 9, 12, 9, 7, 10, 7};
        // Slot 1 is unset: (19,0),(19,10),(12,10),(12,9), ending at (12,9).
        int[] level54Entrance2 = new int[8];
        level54Entrance2[0] = 19;
        level54Entrance2[2] = 19;
        level54Entrance2[3] = 10;
        level54Entrance2[4] = 12;
        level54Entrance2[5] = 10;
        level54Entrance2[6] = 12;
        level54Entrance2[7] = 9;
        level54[2] = level54Entrance2;
        // Slot 0 is unset: (0,2),(15,2),(15,7),(14,7), ending at (14,7). The four end points are
        // the same set as in level 34: (12,5), (10,7), (12,9) and (14,7).
        int[] level54Entrance3 = new int[8];
        level54Entrance3[1] = 2;
        level54Entrance3[2] = 15;
        level54Entrance3[3] = 2;
        level54Entrance3[4] = 15;
        level54Entrance3[5] = 7;
        level54Entrance3[6] = 14;
        level54Entrance3[7] = 7;
        level54[3] = level54Entrance3;
        level54[4] = new int[2];
        levels[54] = level54;



        // level55
        int[][] level55 = new int[4][];
        // 12 ints: (4,0),(4,12),(12,12),(12,2),(20,2),(20,14).
        int[] level55Entrance0 = new int[12];
        level55Entrance0[0] = 4;
        level55Entrance0[2] = 4;
        level55Entrance0[3] = 12;
        level55Entrance0[4] = 12;
        level55Entrance0[5] = 12;
        level55Entrance0[6] = 12;
        level55Entrance0[7] = 2;
        level55Entrance0[8] = 20;
        level55Entrance0[9] = 2;
        level55Entrance0[10] = 20;
        level55Entrance0[11] = 14;
        level55[0] = level55Entrance0;
        // 4 ints, so the route is just the two points (0,5),(24,5). getPaths(55,1) returns {5<<16,
        // (5<<16)+24}, which is {327680, 327704}.
        int[] level55Entrance1 = new int[4];
        level55Entrance1[1] = 5;
        level55Entrance1[2] = 24;
        level55Entrance1[3] = 5;
        level55[1] = level55Entrance1;
        // Two points, (0,9),(24,9), packed as {589824, 589848}.
        int[] level55Entrance2 = new int[4];
        level55Entrance2[1] = 9;
        level55Entrance2[2] = 24;
        level55Entrance2[3] = 9;
        level55[2] = level55Entrance2;
        level55[3] = new int[2];
        levels[55] = level55;



        // level56
        int[][] level56 = new int[5][];
        // Pairs: (0,11),(5,11),(5,9),(13,9),(13,7),(21,7),(21,5),(24,5). y falls by 2 at each
        // turn.
        int[] level56Entrance0 = new int[16];
        level56Entrance0[1] = 11;
        level56Entrance0[2] = 5;
        level56Entrance0[3] = 11;
        level56Entrance0[4] = 5;
        level56Entrance0[5] = 9;
        level56Entrance0[6] = 13;
        level56Entrance0[7] = 9;
        level56Entrance0[8] = 13;
        level56Entrance0[9] = 7;
        level56Entrance0[10] = 21;
        level56Entrance0[11] = 7;
        level56Entrance0[12] = 21;
        level56Entrance0[13] = 5;
        level56Entrance0[14] = 24;
        level56Entrance0[15] = 5;
        level56[0] = level56Entrance0;
        // Pairs: (0,9),(3,9),(3,7),(11,7),(11,5),(19,5),(19,3),(24,3). It follows entrance 0's
        // pattern with every y smaller by 2 and every turn at a smaller x.
        int[] level56Entrance1 = new int[16];
        level56Entrance1[1] = 9;
        level56Entrance1[2] = 3;
        level56Entrance1[3] = 9;
        level56Entrance1[4] = 3;
        level56Entrance1[5] = 7;
        level56Entrance1[6] = 11;
        level56Entrance1[7] = 7;
        level56Entrance1[8] = 11;
        level56Entrance1[9] = 5;
        level56Entrance1[10] = 19;
        level56Entrance1[11] = 5;
        level56Entrance1[12] = 19;
        level56Entrance1[13] = 3;
        level56Entrance1[14] = 24;
        level56Entrance1[15] = 3;
        level56[1] = level56Entrance1;
        // 12 ints: (0,5),(9,5),(9,3),(17,3),(17,11),(24,11).
        int[] level56Entrance2 = new int[12];
        level56Entrance2[1] = 5;
        level56Entrance2[2] = 9;
        level56Entrance2[3] = 5;
        level56Entrance2[4] = 9;
        level56Entrance2[5] = 3;
        level56Entrance2[6] = 17;
        level56Entrance2[7] = 3;
        level56Entrance2[8] = 17;
        level56Entrance2[9] = 11;
        level56Entrance2[10] = 24;
        level56Entrance2[11] = 11;
        level56[2] = level56Entrance2;
        // 12 ints: (0,3),(7,3),(7,11),(15,11),(15,9),(24,9). No two level 56 routes share a listed
        // point, and each ends at x=24 on its own y (5, 3, 11 and 9).
        int[] level56Entrance3 = new int[12];
        level56Entrance3[1] = 3;
        level56Entrance3[2] = 7;
        level56Entrance3[3] = 3;
        level56Entrance3[4] = 7;
        level56Entrance3[5] = 11;
        level56Entrance3[6] = 15;
        level56Entrance3[7] = 11;
        level56Entrance3[8] = 15;
        level56Entrance3[9] = 9;
        level56Entrance3[10] = 24;
        level56Entrance3[11] = 9;
        level56[3] = level56Entrance3;
        level56[4] = new int[2];
        levels[56] = level56;



        // level57
        int[][] level57 = new int[5][];
        // Four 24-int routes whose y values run in the same order as level 51's
        // (0,3,3,5,5,7,7,9,9,11,11,14). Entrance 0:
        // (2,0),(2,3),(4,3),(4,5),(2,5),(2,7),(6,7),(6,9),(2,9),(2,11),(8,11),(8,14).
        int[] level57Entrance0 = new int[24];
        level57Entrance0[0] = 2;
        level57Entrance0[2] = 2;
        level57Entrance0[3] = 3;
        level57Entrance0[4] = 4;
        level57Entrance0[5] = 3;
        level57Entrance0[6] = 4;
        level57Entrance0[7] = 5;
        level57Entrance0[8] = 2;
        level57Entrance0[9] = 5;
        level57Entrance0[10] = 2;
        level57Entrance0[11] = 7;
        level57Entrance0[12] = 6;
        level57Entrance0[13] = 7;
        level57Entrance0[14] = 6;
        level57Entrance0[15] = 9;
        level57Entrance0[16] = 2;
        level57Entrance0[17] = 9;
        level57Entrance0[18] = 2;
        level57Entrance0[19] = 11;
        level57Entrance0[20] = 8;
        level57Entrance0[21] = 11;
        level57Entrance0[22] = 8;
        level57Entrance0[23] = 14;
        level57[0] = level57Entrance0;
        // Pairs:
        // (11,0),(11,3),(6,3),(6,5),(11,5),(11,7),(8,7),(8,9),(11,9),(11,11),(10,11),(10,14).
        int[] level57Entrance1 = new int[24];
        level57Entrance1[0] = 11;
        level57Entrance1[2] = 11;
        level57Entrance1[3] = 3;
        level57Entrance1[4] = 6;
        level57Entrance1[5] = 3;
        level57Entrance1[6] = 6;
        level57Entrance1[7] = 5;
        level57Entrance1[8] = 11;
        level57Entrance1[9] = 5;
        level57Entrance1[10] = 11;
        level57Entrance1[11] = 7;
        level57Entrance1[12] = 8;
        level57Entrance1[13] = 7;
        level57Entrance1[14] = 8;
        level57Entrance1[15] = 9;
        level57Entrance1[16] = 11;
        level57Entrance1[17] = 9;
        level57Entrance1[18] = 11;
        level57Entrance1[19] = 11;
        level57Entrance1[20] = 10;
        level57Entrance1[21] = 11;
        level57Entrance1[22] = 10;
        level57Entrance1[23] = 14;
        level57[1] = level57Entrance1;
        // Pairs:
        // (13,0),(13,3),(18,3),(18,5),(13,5),(13,7),(16,7),(16,9),(13,9),(13,11),(14,11),(14,14).
        // This is entrance 1 mirrored across x=12 (11↔13, 6↔18, 8↔16, 10↔14).
        int[] level57Entrance2 = new int[24];
        level57Entrance2[0] = 13;
        level57Entrance2[2] = 13;
        level57Entrance2[3] = 3;
        level57Entrance2[4] = 18;
        level57Entrance2[5] = 3;
        level57Entrance2[6] = 18;
        level57Entrance2[7] = 5;
        level57Entrance2[8] = 13;
        level57Entrance2[9] = 5;
        level57Entrance2[10] = 13;
        level57Entrance2[11] = 7;
        level57Entrance2[12] = 16;
        level57Entrance2[13] = 7;
        level57Entrance2[14] = 16;
        level57Entrance2[15] = 9;
        level57Entrance2[16] = 13;
        level57Entrance2[17] = 9;
        level57Entrance2[18] = 13;
        level57Entrance2[19] = 11;
        level57Entrance2[20] = 14;
        level57Entrance2[21] = 11;
        level57Entrance2[22] = 14;
        level57Entrance2[23] = 14;
        level57[2] = level57Entrance2;
        // Pairs:
        // (22,0),(22,3),(20,3),(20,5),(22,5),(22,7),(18,7),(18,9),(22,9),(22,11),(16,11),(16,14).
        // This is the x→24−x mirror of entrance 0 (2↔22, 4↔20, 6↔18, 8↔16).
        int[] level57Entrance3 = new int[24];
        level57Entrance3[0] = 22;
        level57Entrance3[2] = 22;
        level57Entrance3[3] = 3;
        level57Entrance3[4] = 20;
        level57Entrance3[5] = 3;
        level57Entrance3[6] = 20;
        level57Entrance3[7] = 5;
        level57Entrance3[8] = 22;
        level57Entrance3[9] = 5;
        level57Entrance3[10] = 22;
        level57Entrance3[11] = 7;
        level57Entrance3[12] = 18;
        level57Entrance3[13] = 7;
        level57Entrance3[14] = 18;
        level57Entrance3[15] = 9;
        level57Entrance3[16] = 22;
        level57Entrance3[17] = 9;
        level57Entrance3[18] = 22;
        level57Entrance3[19] = 11;
        level57Entrance3[20] = 16;
        level57Entrance3[21] = 11;
        level57Entrance3[22] = 16;
        level57Entrance3[23] = 14;
        level57[3] = level57Entrance3;
        level57[4] = new int[2];
        levels[57] = level57;



        // level58
        int[][] level58 = new int[5][];
        // 18 ints: (0,7),(4,7),(4,5),(12,5),(12,9),(16,9),(16,11),(19,11),(19,14).
        int[] level58Entrance0 = new int[18];
        level58Entrance0[1] = 7;
        level58Entrance0[2] = 4;
        level58Entrance0[3] = 7;
        level58Entrance0[4] = 4;
        level58Entrance0[5] = 5;
        level58Entrance0[6] = 12;
        level58Entrance0[7] = 5;
        level58Entrance0[8] = 12;
        level58Entrance0[9] = 9;
        level58Entrance0[10] = 16;
        level58Entrance0[11] = 9;
        level58Entrance0[12] = 16;
        level58Entrance0[13] = 11;
        level58Entrance0[14] = 19;
        level58Entrance0[15] = 11;
        level58Entrance0[16] = 19;
        level58Entrance0[17] = 14;
        level58[0] = level58Entrance0;
        // Slot 1 is unset: (5,0),(5,3),(8,3),(8,5),(12,5),(12,9),(20,9),(20,7),(24,7). It follows
        // entrance 0 from (12,5) to (12,9), then runs on along y=9 to x=20.
        int[] level58Entrance1 = new int[18];
        level58Entrance1[0] = 5;
        level58Entrance1[2] = 5;
        level58Entrance1[3] = 3;
        level58Entrance1[4] = 8;
        level58Entrance1[5] = 3;
        level58Entrance1[6] = 8;
        level58Entrance1[7] = 5;
        level58Entrance1[8] = 12;
        level58Entrance1[9] = 5;
        level58Entrance1[10] = 12;
        level58Entrance1[11] = 9;
        level58Entrance1[12] = 20;
        level58Entrance1[13] = 9;
        level58Entrance1[14] = 20;
        level58Entrance1[15] = 7;
        level58Entrance1[16] = 24;
        level58Entrance1[17] = 7;
        level58[1] = level58Entrance1;
        // Literal: (5,14),(5,11),(8,11),(8,5),(12,5),(12,14). It lists (12,5) like entrances 0 and
        // 1, then runs straight to (12,14).
        level58[2] = new int[]{5, 14, 5, 11, 8, 11, 8, 5, 12, 5, 12, 14};
        // Slots 1 and 11 both stay 0: (12,0),(12,9),(16,9),(16,3),(19,3),(19,0). The route starts
        // and ends on y=0.
        int[] level58Entrance3 = new int[12];
        level58Entrance3[0] = 12;
        level58Entrance3[2] = 12;
        level58Entrance3[3] = 9;
        level58Entrance3[4] = 16;
        level58Entrance3[5] = 9;
        level58Entrance3[6] = 16;
        level58Entrance3[7] = 3;
        level58Entrance3[8] = 19;
        level58Entrance3[9] = 3;
        level58Entrance3[10] = 19;
        level58[3] = level58Entrance3;
        level58[4] = new int[2];
        levels[58] = level58;




        // level59
        int[][] level59 = new int[5][];
        // 14 ints: (0,7),(4,7),(4,12),(8,12),(8,10),(12,10),(12,9), ending at (12,9).
        int[] level59Entrance0 = new int[14];
        level59Entrance0[1] = 7;
        level59Entrance0[2] = 4;
        level59Entrance0[3] = 7;
        level59Entrance0[4] = 4;
        level59Entrance0[5] = 12;
        level59Entrance0[6] = 8;
        level59Entrance0[7] = 12;
        level59Entrance0[8] = 8;
        level59Entrance0[9] = 10;
        level59Entrance0[10] = 12;
        level59Entrance0[11] = 10;
        level59Entrance0[12] = 12;
        level59Entrance0[13] = 9;
        level59[0] = level59Entrance0;
        // Slot 1 is unset: (12,0),(12,2),(4,2),(4,4),(7,4),(7,7),(10,7), ending at (10,7).
        int[] level59Entrance1 = new int[14];
        level59Entrance1[0] = 12;
        level59Entrance1[2] = 12;
        level59Entrance1[3] = 2;
        level59Entrance1[4] = 4;
        level59Entrance1[5] = 2;
        level59Entrance1[6] = 4;
        level59Entrance1[7] = 4;
        level59Entrance1[8] = 7;
        level59Entrance1[9] = 4;
        level59Entrance1[10] = 7;
        level59Entrance1[11] = 7;
        level59Entrance1[12] = 10;
        level59Entrance1[13] = 7;
        level59[1] = level59Entrance1;
        // Literal: (24,7),(20,7),(20,2),(16,2),(16,4),(12,4),(12,5), ending at (12,5).
        level59[2] = new int[]{24, 7, 20, 7, 20, 2, 16, 2, 16, 4, 12, 4, 12, 5};
        // Literal: (12,14),(12,12),(20,12),(20,10),(17,10),(17,7),(14,7), ending at (14,7). As in
        // levels 34 and 54, the four end points each lie two units from (12,7).
        level59[3] = new int[]{12, 14, 12, 12, 20, 12, 20, 10, 17, 10, 17, 7, 14, 7};
        level59[4] = new int[2];
        levels[59] = level59;
        // Slots 60–65 hold zero-length route lists rather than null, so paths[60].length is 0. Any
        // getPaths or getExactPaths call for levels 60–65 throws ArrayIndexOutOfBoundsException at
        // paths[level][entrance], whatever the entrance.
        levels[60] = new int[0][];
        levels[61] = new int[0][];
        levels[62] = new int[0][];
        levels[63] = new int[0][];
        levels[64] = new int[0][];
        levels[65] = new int[0][];
        // A static final field can be assigned only once, so it is set here, at the end of the
        // initializer, after every slot of levels is filled. The same array object is stored, not
        // a copy.
        paths = levels;
    }

    /**
     * Returns one route as packed ints, one per point, with y shifted into the high 16 bits and x
     * in the low bits. A level outside 0–65, or an entrance the level does not have (any entrance
     * for levels 60–65), throws ArrayIndexOutOfBoundsException. Each call allocates a new array,
     * so the caller can change the result without touching the table.
     */
    public static int[] getPaths(int level, int entrance) {
        // The local name paths hides the static field, which is why the table is reached as
        // Paths.paths. The length is the int count halved; an odd count would drop its last value,
        // because integer division rounds down.
        int[] paths = new int[Paths.paths[level][entrance].length / 2];
        int[] original = Paths.paths[level][entrance];

        for (int i = 0; i < paths.length; ++i) {
            // For the point (x,y) in slots 2i and 2i+1 this computes y*65536 + x; level 0's last
            // point (24,3) gives 196608 + 24 = 196632. Every x in the table is non-negative and
            // far below 65536, so the + acts like a bitwise OR: x is v & 0xFFFF and y is v >> 16.
            paths[i] = (original[i * 2 + 1] << 16) + original[i * 2];
        }

        return paths;
    }

    /**
     * Returns one route as a fresh n×2 array in which row i is {x, y} of point i, each multiplied
     * by PMap.tileWH. Bounds behave as in getPaths: a missing level or entrance throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int[][] getExactPaths(int level, int entrance) {
        // The rows come from the same halved int count as in getPaths, and each row is allocated
        // with length 2, ready for the x and y filled in below.
        int[][] paths = new int[Paths.paths[level][entrance].length / 2][2];
        int[] original = Paths.paths[level][entrance];

        for (int i = 0; i < paths.length; ++i) {
            // For level 1's third point, (13,7), the row becomes {13*PMap.tileWH, 7*PMap.tileWH}.
            // The values are scaled, not packed, so the 16-bit split used by getPaths plays no
            // part here.
            paths[i][0] = PMap.tileWH * original[i * 2];
            paths[i][1] = PMap.tileWH * original[i * 2 + 1];
        }

        return paths;
    }
}
