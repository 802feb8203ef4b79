package com.faceunity.auth;

import java.security.MessageDigest;

/**
 * Builds a fixed byte package at run time by checking each byte against a stored SHA-1 prefix,
 * rather than holding the bytes as a literal array.
 */
public class AuthPack {

    /**
     * Returns the first four bytes of the SHA-1 digest of the given data as a big-endian int,
     * or 0 if the digest cannot be computed.
     */
    public static int sha1_32(byte[] bytes){
        // Stays 0 if the digest throws. In that case no comparison in A() can match unless its
        // expected value is 0, and none of them is.
        int ret = 0;
        try {
            // The digest covers the whole array passed in, not just a prefix of it.
            byte[] ag = MessageDigest.getInstance("SHA1").digest(bytes);
            // Java bytes are signed, so each shifted byte is sign-extended to int before masking.
            // The masks keep only the eight intended bits. Example: digest bytes 0x12, 0xFF, 0x00,
            // 0x80 give 0x12000000 | 0x00FF0000 | 0x00000000 | 0x00000080 = 0x12FF0080. Without
            // the mask, 0xFF (-1) shifted left by 16 would become 0xFFFF0000 and overwrite the top
            // byte.
            ret =  ag[0] << 24 & 0xFF000000 |
                    ag[1] << 16 & 0x00FF0000 |
                    ag[2] << 8 & 0x0000FF00 |
                    ag[3] << 0 & 0x000000FF;
        }
        catch (Exception ex){
            // digest unavailable: fall through and return 0
        }
        // Big-endian: the first digest byte becomes the most significant byte of the result. A
        // result with its top bit set is negative, which is why many of the expected values in A()
        // are negative.
        return ret;
    }

    /**
     * Rebuilds the authentication package byte by byte: each position is filled with the
     * candidate value for which the 32-bit SHA-1 prefix of the buffer so far matches the expected value.
     */
    public static byte[] A(){
        // A fresh zero-filled array on every call, so each caller owns its own copy. The length
        // must stay 1154: every check hashes the full array, trailing zeros included, so changing
        // the size changes every digest and no byte would match.
        byte[] myAuthPackage = new byte[1154];
        // Each position is searched in the same way. The array is hashed with all earlier bytes
        // already settled and all later bytes still zero, so positions must be filled strictly in
        // index order. Reordering, or filling two positions in one loop, changes the hashed
        // content and breaks every later match.
        for(int i = 102;i < 115; ++i){
            // The cast keeps the low eight bits. Loop bounds are written as signed byte values in
            // -128..127, and every upper bound is exclusive.
            myAuthPackage[0] = (byte)i;
            // On a match, the loop breaks and the byte keeps the matching value. If nothing in the
            // range matches, the byte is left at the last candidate tried (the upper bound minus
            // one), and the method carries on without reporting an error.
            if(sha1_32(myAuthPackage) == -1832452887){
                break;
            }
        }
        // Negative bounds select bytes whose high bit is set; for example, -50 is stored as 0xCE.
        for(int i = -50;i < -35; ++i){
            myAuthPackage[1] = (byte)i;
            if(sha1_32(myAuthPackage) == -707030558){
                break;
            }
        }
        for(int i = 119;i < 128; ++i){
            myAuthPackage[2] = (byte)i;
            if(sha1_32(myAuthPackage) == 800072245){
                break;
            }
        }
        for(int i = 107;i < 124; ++i){
            myAuthPackage[3] = (byte)i;
            if(sha1_32(myAuthPackage) == 986393849){
                break;
            }
        }
        for(int i = -118;i < -98; ++i){
            myAuthPackage[4] = (byte)i;
            if(sha1_32(myAuthPackage) == -1310235631){
                break;
            }
        }
        for(int i = 32;i < 42; ++i){
            myAuthPackage[5] = (byte)i;
            if(sha1_32(myAuthPackage) == -427941988){
                break;
            }
        }
        for(int i = 34;i < 51; ++i){
            myAuthPackage[6] = (byte)i;
            if(sha1_32(myAuthPackage) == -211121579){
                break;
            }
        }
        for(int i = -47;i < -39; ++i){
            myAuthPackage[7] = (byte)i;
            if(sha1_32(myAuthPackage) == 1201877741){
                break;
            }
        }
        for(int i = 106;i < 128; ++i){
            myAuthPackage[8] = (byte)i;
            if(sha1_32(myAuthPackage) == 1890566082){
                break;
            }
        }
        for(int i = -113;i < -93; ++i){
            myAuthPackage[9] = (byte)i;
            if(sha1_32(myAuthPackage) == 623673995){
                break;
            }
        }
        for(int i = 104;i < 110; ++i){
            myAuthPackage[10] = (byte)i;
            if(sha1_32(myAuthPackage) == 374970758){
                break;
            }
        }
        for(int i = -15;i < 6; ++i){
            myAuthPackage[11] = (byte)i;
            if(sha1_32(myAuthPackage) == -1854220642){
                break;
            }
        }
        for(int i = 58;i < 84; ++i){
            myAuthPackage[12] = (byte)i;
            if(sha1_32(myAuthPackage) == -1608730592){
                break;
            }
        }
        for(int i = 87;i < 110; ++i){
            myAuthPackage[13] = (byte)i;
            if(sha1_32(myAuthPackage) == 1310838864){
                break;
            }
        }
        for(int i = -127;i < -103; ++i){
            myAuthPackage[14] = (byte)i;
            if(sha1_32(myAuthPackage) == -429118194){
                break;
            }
        }
        for(int i = -91;i < -66; ++i){
            myAuthPackage[15] = (byte)i;
            if(sha1_32(myAuthPackage) == 1039308393){
                break;
            }
        }
        for(int i = 23;i < 47; ++i){
            myAuthPackage[16] = (byte)i;
            if(sha1_32(myAuthPackage) == -361432026){
                break;
            }
        }
        for(int i = 56;i < 76; ++i){
            myAuthPackage[17] = (byte)i;
            if(sha1_32(myAuthPackage) == 1351482768){
                break;
            }
        }
        for(int i = 35;i < 63; ++i){
            myAuthPackage[18] = (byte)i;
            if(sha1_32(myAuthPackage) == 1100680233){
                break;
            }
        }
        for(int i = -17;i < -5; ++i){
            myAuthPackage[19] = (byte)i;
            if(sha1_32(myAuthPackage) == -64123606){
                break;
            }
        }
        for(int i = 30;i < 52; ++i){
            myAuthPackage[20] = (byte)i;
            if(sha1_32(myAuthPackage) == -696676373){
                break;
            }
        }
        for(int i = 21;i < 36; ++i){
            myAuthPackage[21] = (byte)i;
            if(sha1_32(myAuthPackage) == -1458998231){
                break;
            }
        }
        for(int i = 83;i < 107; ++i){
            myAuthPackage[22] = (byte)i;
            if(sha1_32(myAuthPackage) == -407845390){
                break;
            }
        }
        for(int i = 83;i < 102; ++i){
            myAuthPackage[23] = (byte)i;
            if(sha1_32(myAuthPackage) == 211339564){
                break;
            }
        }
        for(int i = -14;i < 13; ++i){
            myAuthPackage[24] = (byte)i;
            if(sha1_32(myAuthPackage) == -1444397615){
                break;
            }
        }
        for(int i = -60;i < -48; ++i){
            myAuthPackage[25] = (byte)i;
            if(sha1_32(myAuthPackage) == 34096151){
                break;
            }
        }
        for(int i = -64;i < -42; ++i){
            myAuthPackage[26] = (byte)i;
            if(sha1_32(myAuthPackage) == 1466218257){
                break;
            }
        }
        for(int i = -6;i < 18; ++i){
            myAuthPackage[27] = (byte)i;
            if(sha1_32(myAuthPackage) == -1474659770){
                break;
            }
        }
        for(int i = -43;i < -16; ++i){
            myAuthPackage[28] = (byte)i;
            if(sha1_32(myAuthPackage) == 1910988830){
                break;
            }
        }
        for(int i = -92;i < -76; ++i){
            myAuthPackage[29] = (byte)i;
            if(sha1_32(myAuthPackage) == 1214158374){
                break;
            }
        }
        for(int i = -45;i < -30; ++i){
            myAuthPackage[30] = (byte)i;
            if(sha1_32(myAuthPackage) == 1288475556){
                break;
            }
        }
        for(int i = -119;i < -97; ++i){
            myAuthPackage[31] = (byte)i;
            if(sha1_32(myAuthPackage) == 2020043581){
                break;
            }
        }
        for(int i = 75;i < 100; ++i){
            myAuthPackage[32] = (byte)i;
            if(sha1_32(myAuthPackage) == 1002747572){
                break;
            }
        }
        for(int i = -25;i < 0; ++i){
            myAuthPackage[33] = (byte)i;
            if(sha1_32(myAuthPackage) == 1225715743){
                break;
            }
        }
        for(int i = 66;i < 79; ++i){
            myAuthPackage[34] = (byte)i;
            if(sha1_32(myAuthPackage) == 96693607){
                break;
            }
        }
        for(int i = 85;i < 96; ++i){
            myAuthPackage[35] = (byte)i;
            if(sha1_32(myAuthPackage) == -1495467445){
                break;
            }
        }
        for(int i = -79;i < -57; ++i){
            myAuthPackage[36] = (byte)i;
            if(sha1_32(myAuthPackage) == -1739069371){
                break;
            }
        }
        for(int i = -79;i < -63; ++i){
            myAuthPackage[37] = (byte)i;
            if(sha1_32(myAuthPackage) == 359240553){
                break;
            }
        }
        for(int i = 3;i < 24; ++i){
            myAuthPackage[38] = (byte)i;
            if(sha1_32(myAuthPackage) == 1545769928){
                break;
            }
        }
        for(int i = 95;i < 121; ++i){
            myAuthPackage[39] = (byte)i;
            if(sha1_32(myAuthPackage) == -2102874506){
                break;
            }
        }
        for(int i = -101;i < -85; ++i){
            myAuthPackage[40] = (byte)i;
            if(sha1_32(myAuthPackage) == -1119846804){
                break;
            }
        }
        for(int i = 101;i < 121; ++i){
            myAuthPackage[41] = (byte)i;
            if(sha1_32(myAuthPackage) == -845525018){
                break;
            }
        }
        for(int i = 88;i < 105; ++i){
            myAuthPackage[42] = (byte)i;
            if(sha1_32(myAuthPackage) == -336083496){
                break;
            }
        }
        for(int i = -64;i < -44; ++i){
            myAuthPackage[43] = (byte)i;
            if(sha1_32(myAuthPackage) == -1516762154){
                break;
            }
        }
        for(int i = 30;i < 47; ++i){
            myAuthPackage[44] = (byte)i;
            if(sha1_32(myAuthPackage) == 1477318688){
                break;
            }
        }
        for(int i = -103;i < -91; ++i){
            myAuthPackage[45] = (byte)i;
            if(sha1_32(myAuthPackage) == 2041929908){
                break;
            }
        }
        for(int i = -117;i < -94; ++i){
            myAuthPackage[46] = (byte)i;
            if(sha1_32(myAuthPackage) == 685085925){
                break;
            }
        }
        for(int i = -95;i < -83; ++i){
            myAuthPackage[47] = (byte)i;
            if(sha1_32(myAuthPackage) == 218761302){
                break;
            }
        }
        for(int i = -80;i < -62; ++i){
            myAuthPackage[48] = (byte)i;
            if(sha1_32(myAuthPackage) == -907515674){
                break;
            }
        }
        for(int i = 88;i < 94; ++i){
            myAuthPackage[49] = (byte)i;
            if(sha1_32(myAuthPackage) == 238141706){
                break;
            }
        }
        for(int i = -29;i < -23; ++i){
            myAuthPackage[50] = (byte)i;
            if(sha1_32(myAuthPackage) == 703991032){
                break;
            }
        }
        for(int i = 50;i < 75; ++i){
            myAuthPackage[51] = (byte)i;
            if(sha1_32(myAuthPackage) == -757285289){
                break;
            }
        }
        for(int i = 62;i < 72; ++i){
            myAuthPackage[52] = (byte)i;
            if(sha1_32(myAuthPackage) == 208602186){
                break;
            }
        }
        for(int i = -64;i < -39; ++i){
            myAuthPackage[53] = (byte)i;
            if(sha1_32(myAuthPackage) == -1928770200){
                break;
            }
        }
        for(int i = 28;i < 46; ++i){
            myAuthPackage[54] = (byte)i;
            if(sha1_32(myAuthPackage) == -642269562){
                break;
            }
        }
        for(int i = -125;i < -105; ++i){
            myAuthPackage[55] = (byte)i;
            if(sha1_32(myAuthPackage) == 1947244164){
                break;
            }
        }
        for(int i = 85;i < 88; ++i){
            myAuthPackage[56] = (byte)i;
            if(sha1_32(myAuthPackage) == 1728835707){
                break;
            }
        }
        for(int i = -91;i < -69; ++i){
            myAuthPackage[57] = (byte)i;
            if(sha1_32(myAuthPackage) == -572317272){
                break;
            }
        }
        for(int i = 59;i < 83; ++i){
            myAuthPackage[58] = (byte)i;
            if(sha1_32(myAuthPackage) == -161754022){
                break;
            }
        }
        for(int i = 55;i < 82; ++i){
            myAuthPackage[59] = (byte)i;
            if(sha1_32(myAuthPackage) == 1409517041){
                break;
            }
        }
        for(int i = 46;i < 72; ++i){
            myAuthPackage[60] = (byte)i;
            if(sha1_32(myAuthPackage) == -380945340){
                break;
            }
        }
        for(int i = -83;i < -67; ++i){
            myAuthPackage[61] = (byte)i;
            if(sha1_32(myAuthPackage) == -777777126){
                break;
            }
        }
        for(int i = 13;i < 39; ++i){
            myAuthPackage[62] = (byte)i;
            if(sha1_32(myAuthPackage) == -909526689){
                break;
            }
        }
        for(int i = -128;i < -113; ++i){
            myAuthPackage[63] = (byte)i;
            if(sha1_32(myAuthPackage) == 1423968825){
                break;
            }
        }
        for(int i = -32;i < -23; ++i){
            myAuthPackage[64] = (byte)i;
            if(sha1_32(myAuthPackage) == -26876249){
                break;
            }
        }
        for(int i = -128;i < -111; ++i){
            myAuthPackage[65] = (byte)i;
            if(sha1_32(myAuthPackage) == 740790475){
                break;
            }
        }
        for(int i = -33;i < -20; ++i){
            myAuthPackage[66] = (byte)i;
            if(sha1_32(myAuthPackage) == 777899280){
                break;
            }
        }
        for(int i = -127;i < -116; ++i){
            myAuthPackage[67] = (byte)i;
            if(sha1_32(myAuthPackage) == 719286761){
                break;
            }
        }
        for(int i = -104;i < -88; ++i){
            myAuthPackage[68] = (byte)i;
            if(sha1_32(myAuthPackage) == 1408026165){
                break;
            }
        }
        for(int i = -82;i < -65; ++i){
            myAuthPackage[69] = (byte)i;
            if(sha1_32(myAuthPackage) == 778155252){
                break;
            }
        }
        for(int i = -16;i < -3; ++i){
            myAuthPackage[70] = (byte)i;
            if(sha1_32(myAuthPackage) == -159919641){
                break;
            }
        }
        for(int i = 48;i < 74; ++i){
            myAuthPackage[71] = (byte)i;
            if(sha1_32(myAuthPackage) == -1305756756){
                break;
            }
        }
        for(int i = 67;i < 82; ++i){
            myAuthPackage[72] = (byte)i;
            if(sha1_32(myAuthPackage) == -83573619){
                break;
            }
        }
        for(int i = -1;i < 23; ++i){
            myAuthPackage[73] = (byte)i;
            if(sha1_32(myAuthPackage) == 839859775){
                break;
            }
        }
        for(int i = -27;i < -21; ++i){
            myAuthPackage[74] = (byte)i;
            if(sha1_32(myAuthPackage) == 1934989167){
                break;
            }
        }
        for(int i = -50;i < -21; ++i){
            myAuthPackage[75] = (byte)i;
            if(sha1_32(myAuthPackage) == 1156980459){
                break;
            }
        }
        for(int i = 10;i < 21; ++i){
            myAuthPackage[76] = (byte)i;
            if(sha1_32(myAuthPackage) == -1046124399){
                break;
            }
        }
        for(int i = -78;i < -72; ++i){
            myAuthPackage[77] = (byte)i;
            if(sha1_32(myAuthPackage) == -1115267166){
                break;
            }
        }
        for(int i = -48;i < -37; ++i){
            myAuthPackage[78] = (byte)i;
            if(sha1_32(myAuthPackage) == 436587879){
                break;
            }
        }
        for(int i = 74;i < 83; ++i){
            myAuthPackage[79] = (byte)i;
            if(sha1_32(myAuthPackage) == -1826352471){
                break;
            }
        }
        for(int i = -94;i < -75; ++i){
            myAuthPackage[80] = (byte)i;
            if(sha1_32(myAuthPackage) == -1725540782){
                break;
            }
        }
        for(int i = 59;i < 80; ++i){
            myAuthPackage[81] = (byte)i;
            if(sha1_32(myAuthPackage) == 1626276959){
                break;
            }
        }
        for(int i = 47;i < 62; ++i){
            myAuthPackage[82] = (byte)i;
            if(sha1_32(myAuthPackage) == 114266674){
                break;
            }
        }
        for(int i = 108;i < 124; ++i){
            myAuthPackage[83] = (byte)i;
            if(sha1_32(myAuthPackage) == -2054970816){
                break;
            }
        }
        for(int i = -106;i < -93; ++i){
            myAuthPackage[84] = (byte)i;
            if(sha1_32(myAuthPackage) == -31135824){
                break;
            }
        }
        for(int i = -16;i < 10; ++i){
            myAuthPackage[85] = (byte)i;
            if(sha1_32(myAuthPackage) == 1865612998){
                break;
            }
        }
        for(int i = -111;i < -93; ++i){
            myAuthPackage[86] = (byte)i;
            if(sha1_32(myAuthPackage) == -1980089358){
                break;
            }
        }
        for(int i = -23;i < 1; ++i){
            myAuthPackage[87] = (byte)i;
            if(sha1_32(myAuthPackage) == -75069714){
                break;
            }
        }
        for(int i = -53;i < -47; ++i){
            myAuthPackage[88] = (byte)i;
            if(sha1_32(myAuthPackage) == -940387284){
                break;
            }
        }
        for(int i = -99;i < -82; ++i){
            myAuthPackage[89] = (byte)i;
            if(sha1_32(myAuthPackage) == -1102311431){
                break;
            }
        }
        for(int i = 62;i < 80; ++i){
            myAuthPackage[90] = (byte)i;
            if(sha1_32(myAuthPackage) == 154377865){
                break;
            }
        }
        for(int i = 31;i < 53; ++i){
            myAuthPackage[91] = (byte)i;
            if(sha1_32(myAuthPackage) == 1861138899){
                break;
            }
        }
        for(int i = 24;i < 33; ++i){
            myAuthPackage[92] = (byte)i;
            if(sha1_32(myAuthPackage) == -1255148648){
                break;
            }
        }
        for(int i = -128;i < -120; ++i){
            myAuthPackage[93] = (byte)i;
            if(sha1_32(myAuthPackage) == -552443166){
                break;
            }
        }
        for(int i = 9;i < 26; ++i){
            myAuthPackage[94] = (byte)i;
            if(sha1_32(myAuthPackage) == -1837211001){
                break;
            }
        }
        for(int i = 72;i < 91; ++i){
            myAuthPackage[95] = (byte)i;
            if(sha1_32(myAuthPackage) == 147874745){
                break;
            }
        }
        for(int i = 70;i < 95; ++i){
            myAuthPackage[96] = (byte)i;
            if(sha1_32(myAuthPackage) == 870601484){
                break;
            }
        }
        for(int i = -62;i < -45; ++i){
            myAuthPackage[97] = (byte)i;
            if(sha1_32(myAuthPackage) == -556051349){
                break;
            }
        }
        for(int i = -61;i < -50; ++i){
            myAuthPackage[98] = (byte)i;
            if(sha1_32(myAuthPackage) == 785555889){
                break;
            }
        }
        for(int i = -55;i < -40; ++i){
            myAuthPackage[99] = (byte)i;
            if(sha1_32(myAuthPackage) == 1713191289){
                break;
            }
        }
        for(int i = -43;i < -15; ++i){
            myAuthPackage[100] = (byte)i;
            if(sha1_32(myAuthPackage) == -586966221){
                break;
            }
        }
        for(int i = 58;i < 82; ++i){
            myAuthPackage[101] = (byte)i;
            if(sha1_32(myAuthPackage) == 1848604641){
                break;
            }
        }
        for(int i = 30;i < 52; ++i){
            myAuthPackage[102] = (byte)i;
            if(sha1_32(myAuthPackage) == -1782679151){
                break;
            }
        }
        for(int i = -85;i < -67; ++i){
            myAuthPackage[103] = (byte)i;
            if(sha1_32(myAuthPackage) == 1748125048){
                break;
            }
        }
        for(int i = 86;i < 98; ++i){
            myAuthPackage[104] = (byte)i;
            if(sha1_32(myAuthPackage) == 2137147282){
                break;
            }
        }
        for(int i = -116;i < -105; ++i){
            myAuthPackage[105] = (byte)i;
            if(sha1_32(myAuthPackage) == 1619950157){
                break;
            }
        }
        for(int i = 31;i < 39; ++i){
            myAuthPackage[106] = (byte)i;
            if(sha1_32(myAuthPackage) == 825623612){
                break;
            }
        }
        for(int i = -97;i < -83; ++i){
            myAuthPackage[107] = (byte)i;
            if(sha1_32(myAuthPackage) == 1652105965){
                break;
            }
        }
        for(int i = -117;i < -91; ++i){
            myAuthPackage[108] = (byte)i;
            if(sha1_32(myAuthPackage) == 1656623942){
                break;
            }
        }
        for(int i = 73;i < 96; ++i){
            myAuthPackage[109] = (byte)i;
            if(sha1_32(myAuthPackage) == -1926922271){
                break;
            }
        }
        for(int i = 56;i < 73; ++i){
            myAuthPackage[110] = (byte)i;
            if(sha1_32(myAuthPackage) == 1234742439){
                break;
            }
        }
        for(int i = 42;i < 60; ++i){
            myAuthPackage[111] = (byte)i;
            if(sha1_32(myAuthPackage) == 1840821301){
                break;
            }
        }
        for(int i = 118;i < 123; ++i){
            myAuthPackage[112] = (byte)i;
            if(sha1_32(myAuthPackage) == 1179117498){
                break;
            }
        }
        for(int i = -31;i < -10; ++i){
            myAuthPackage[113] = (byte)i;
            if(sha1_32(myAuthPackage) == 247877930){
                break;
            }
        }
        for(int i = 12;i < 17; ++i){
            myAuthPackage[114] = (byte)i;
            if(sha1_32(myAuthPackage) == 83644925){
                break;
            }
        }
        for(int i = -16;i < 3; ++i){
            myAuthPackage[115] = (byte)i;
            if(sha1_32(myAuthPackage) == 795001581){
                break;
            }
        }
        for(int i = -109;i < -97; ++i){
            myAuthPackage[116] = (byte)i;
            if(sha1_32(myAuthPackage) == 1936113141){
                break;
            }
        }
        for(int i = -105;i < -91; ++i){
            myAuthPackage[117] = (byte)i;
            if(sha1_32(myAuthPackage) == -931827641){
                break;
            }
        }
        for(int i = -50;i < -45; ++i){
            myAuthPackage[118] = (byte)i;
            if(sha1_32(myAuthPackage) == 310954471){
                break;
            }
        }
        for(int i = -85;i < -69; ++i){
            myAuthPackage[119] = (byte)i;
            if(sha1_32(myAuthPackage) == -482767265){
                break;
            }
        }
        for(int i = 87;i < 100; ++i){
            myAuthPackage[120] = (byte)i;
            if(sha1_32(myAuthPackage) == -2113131405){
                break;
            }
        }
        for(int i = 23;i < 51; ++i){
            myAuthPackage[121] = (byte)i;
            if(sha1_32(myAuthPackage) == -759064329){
                break;
            }
        }
        for(int i = 15;i < 36; ++i){
            myAuthPackage[122] = (byte)i;
            if(sha1_32(myAuthPackage) == 1656891678){
                break;
            }
        }
        for(int i = -109;i < -93; ++i){
            myAuthPackage[123] = (byte)i;
            if(sha1_32(myAuthPackage) == 318476038){
                break;
            }
        }
        for(int i = 7;i < 17; ++i){
            myAuthPackage[124] = (byte)i;
            if(sha1_32(myAuthPackage) == -944608714){
                break;
            }
        }
        for(int i = 55;i < 78; ++i){
            myAuthPackage[125] = (byte)i;
            if(sha1_32(myAuthPackage) == -1858519161){
                break;
            }
        }
        for(int i = 10;i < 29; ++i){
            myAuthPackage[126] = (byte)i;
            if(sha1_32(myAuthPackage) == 368134964){
                break;
            }
        }
        for(int i = -13;i < -4; ++i){
            myAuthPackage[127] = (byte)i;
            if(sha1_32(myAuthPackage) == 789120415){
                break;
            }
        }
        for(int i = -21;i < -8; ++i){
            myAuthPackage[128] = (byte)i;
            if(sha1_32(myAuthPackage) == -1111086700){
                break;
            }
        }
        for(int i = 24;i < 28; ++i){
            myAuthPackage[129] = (byte)i;
            if(sha1_32(myAuthPackage) == -65335401){
                break;
            }
        }
        for(int i = -117;i < -89; ++i){
            myAuthPackage[130] = (byte)i;
            if(sha1_32(myAuthPackage) == 472828389){
                break;
            }
        }
        for(int i = -82;i < -80; ++i){
            myAuthPackage[131] = (byte)i;
            if(sha1_32(myAuthPackage) == 1170630864){
                break;
            }
        }
        for(int i = 35;i < 52; ++i){
            myAuthPackage[132] = (byte)i;
            if(sha1_32(myAuthPackage) == 1664382238){
                break;
            }
        }
        for(int i = 79;i < 97; ++i){
            myAuthPackage[133] = (byte)i;
            if(sha1_32(myAuthPackage) == -1536445171){
                break;
            }
        }
        for(int i = -84;i < -72; ++i){
            myAuthPackage[134] = (byte)i;
            if(sha1_32(myAuthPackage) == -1896767865){
                break;
            }
        }
        for(int i = 81;i < 96; ++i){
            myAuthPackage[135] = (byte)i;
            if(sha1_32(myAuthPackage) == 216267330){
                break;
            }
        }
        for(int i = 26;i < 38; ++i){
            myAuthPackage[136] = (byte)i;
            if(sha1_32(myAuthPackage) == 122555626){
                break;
            }
        }
        for(int i = 106;i < 112; ++i){
            myAuthPackage[137] = (byte)i;
            if(sha1_32(myAuthPackage) == 277266134){
                break;
            }
        }
        for(int i = 47;i < 68; ++i){
            myAuthPackage[138] = (byte)i;
            if(sha1_32(myAuthPackage) == 1173623397){
                break;
            }
        }
        for(int i = 30;i < 45; ++i){
            myAuthPackage[139] = (byte)i;
            if(sha1_32(myAuthPackage) == 1961628484){
                break;
            }
        }
        for(int i = -79;i < -66; ++i){
            myAuthPackage[140] = (byte)i;
            if(sha1_32(myAuthPackage) == -425398318){
                break;
            }
        }
        for(int i = 80;i < 94; ++i){
            myAuthPackage[141] = (byte)i;
            if(sha1_32(myAuthPackage) == -258858532){
                break;
            }
        }
        for(int i = 112;i < 128; ++i){
            myAuthPackage[142] = (byte)i;
            if(sha1_32(myAuthPackage) == 1872543353){
                break;
            }
        }
        for(int i = 89;i < 105; ++i){
            myAuthPackage[143] = (byte)i;
            if(sha1_32(myAuthPackage) == 1460736231){
                break;
            }
        }
        for(int i = -43;i < -32; ++i){
            myAuthPackage[144] = (byte)i;
            if(sha1_32(myAuthPackage) == 1213199479){
                break;
            }
        }
        for(int i = 74;i < 90; ++i){
            myAuthPackage[145] = (byte)i;
            if(sha1_32(myAuthPackage) == -1615872397){
                break;
            }
        }
        for(int i = -128;i < -110; ++i){
            myAuthPackage[146] = (byte)i;
            if(sha1_32(myAuthPackage) == -194172914){
                break;
            }
        }
        for(int i = -64;i < -53; ++i){
            myAuthPackage[147] = (byte)i;
            if(sha1_32(myAuthPackage) == -1654136722){
                break;
            }
        }
        for(int i = -15;i < 5; ++i){
            myAuthPackage[148] = (byte)i;
            if(sha1_32(myAuthPackage) == 1020886049){
                break;
            }
        }
        for(int i = -127;i < -105; ++i){
            myAuthPackage[149] = (byte)i;
            if(sha1_32(myAuthPackage) == 180182800){
                break;
            }
        }
        for(int i = -44;i < -20; ++i){
            myAuthPackage[150] = (byte)i;
            if(sha1_32(myAuthPackage) == -2030892070){
                break;
            }
        }
        for(int i = -117;i < -100; ++i){
            myAuthPackage[151] = (byte)i;
            if(sha1_32(myAuthPackage) == 327125512){
                break;
            }
        }
        for(int i = 92;i < 109; ++i){
            myAuthPackage[152] = (byte)i;
            if(sha1_32(myAuthPackage) == -835608637){
                break;
            }
        }
        for(int i = 119;i < 128; ++i){
            myAuthPackage[153] = (byte)i;
            if(sha1_32(myAuthPackage) == 1963218652){
                break;
            }
        }
        for(int i = 13;i < 27; ++i){
            myAuthPackage[154] = (byte)i;
            if(sha1_32(myAuthPackage) == -828190205){
                break;
            }
        }
        for(int i = -28;i < -15; ++i){
            myAuthPackage[155] = (byte)i;
            if(sha1_32(myAuthPackage) == -659605817){
                break;
            }
        }
        for(int i = 6;i < 16; ++i){
            myAuthPackage[156] = (byte)i;
            if(sha1_32(myAuthPackage) == 979628880){
                break;
            }
        }
        for(int i = 76;i < 93; ++i){
            myAuthPackage[157] = (byte)i;
            if(sha1_32(myAuthPackage) == 1348491350){
                break;
            }
        }
        for(int i = -8;i < 1; ++i){
            myAuthPackage[158] = (byte)i;
            if(sha1_32(myAuthPackage) == 1348491350){
                break;
            }
        }
        for(int i = -54;i < -40; ++i){
            myAuthPackage[159] = (byte)i;
            if(sha1_32(myAuthPackage) == -1715643680){
                break;
            }
        }
        for(int i = -119;i < -104; ++i){
            myAuthPackage[160] = (byte)i;
            if(sha1_32(myAuthPackage) == 1262371147){
                break;
            }
        }
        for(int i = 112;i < 128; ++i){
            myAuthPackage[161] = (byte)i;
            if(sha1_32(myAuthPackage) == 262205969){
                break;
            }
        }
        for(int i = -1;i < 16; ++i){
            myAuthPackage[162] = (byte)i;
            if(sha1_32(myAuthPackage) == -1253597541){
                break;
            }
        }
        for(int i = 114;i < 118; ++i){
            myAuthPackage[163] = (byte)i;
            if(sha1_32(myAuthPackage) == -1753812724){
                break;
            }
        }
        for(int i = 11;i < 25; ++i){
            myAuthPackage[164] = (byte)i;
            if(sha1_32(myAuthPackage) == 904421070){
                break;
            }
        }
        for(int i = 95;i < 98; ++i){
            myAuthPackage[165] = (byte)i;
            if(sha1_32(myAuthPackage) == -1013590662){
                break;
            }
        }
        for(int i = -128;i < -114; ++i){
            myAuthPackage[166] = (byte)i;
            if(sha1_32(myAuthPackage) == -253541862){
                break;
            }
        }
        for(int i = 104;i < 128; ++i){
            myAuthPackage[167] = (byte)i;
            if(sha1_32(myAuthPackage) == 1687131582){
                break;
            }
        }
        for(int i = 88;i < 108; ++i){
            myAuthPackage[168] = (byte)i;
            if(sha1_32(myAuthPackage) == 595202616){
                break;
            }
        }
        for(int i = -117;i < -95; ++i){
            myAuthPackage[169] = (byte)i;
            if(sha1_32(myAuthPackage) == -1725406349){
                break;
            }
        }
        for(int i = -123;i < -112; ++i){
            myAuthPackage[170] = (byte)i;
            if(sha1_32(myAuthPackage) == -787945399){
                break;
            }
        }
        for(int i = -71;i < -57; ++i){
            myAuthPackage[171] = (byte)i;
            if(sha1_32(myAuthPackage) == 1723021877){
                break;
            }
        }
        for(int i = 89;i < 105; ++i){
            myAuthPackage[172] = (byte)i;
            if(sha1_32(myAuthPackage) == -494706123){
                break;
            }
        }
        for(int i = -74;i < -48; ++i){
            myAuthPackage[173] = (byte)i;
            if(sha1_32(myAuthPackage) == 1861015834){
                break;
            }
        }
        for(int i = 60;i < 76; ++i){
            myAuthPackage[174] = (byte)i;
            if(sha1_32(myAuthPackage) == 1653848140){
                break;
            }
        }
        for(int i = -77;i < -58; ++i){
            myAuthPackage[175] = (byte)i;
            if(sha1_32(myAuthPackage) == 925884687){
                break;
            }
        }
        for(int i = 5;i < 17; ++i){
            myAuthPackage[176] = (byte)i;
            if(sha1_32(myAuthPackage) == 914486901){
                break;
            }
        }
        for(int i = -100;i < -83; ++i){
            myAuthPackage[177] = (byte)i;
            if(sha1_32(myAuthPackage) == -716655728){
                break;
            }
        }
        for(int i = -92;i < -82; ++i){
            myAuthPackage[178] = (byte)i;
            if(sha1_32(myAuthPackage) == -1409423393){
                break;
            }
        }
        // A one-value range: the byte is always set to 10 whether or not the hash check passes.
        for(int i = 10;i < 11; ++i){
            myAuthPackage[179] = (byte)i;
            if(sha1_32(myAuthPackage) == -2059695315){
                break;
            }
        }
        for(int i = 8;i < 16; ++i){
            myAuthPackage[180] = (byte)i;
            if(sha1_32(myAuthPackage) == -2048849586){
                break;
            }
        }
        for(int i = 84;i < 99; ++i){
            myAuthPackage[181] = (byte)i;
            if(sha1_32(myAuthPackage) == -1720067518){
                break;
            }
        }
        for(int i = -128;i < -121; ++i){
            myAuthPackage[182] = (byte)i;
            if(sha1_32(myAuthPackage) == 1735850798){
                break;
            }
        }
        for(int i = -26;i < -3; ++i){
            myAuthPackage[183] = (byte)i;
            if(sha1_32(myAuthPackage) == -472257639){
                break;
            }
        }
        for(int i = 5;i < 17; ++i){
            myAuthPackage[184] = (byte)i;
            if(sha1_32(myAuthPackage) == 486242055){
                break;
            }
        }
        for(int i = -64;i < -42; ++i){
            myAuthPackage[185] = (byte)i;
            if(sha1_32(myAuthPackage) == 1674040653){
                break;
            }
        }
        for(int i = 66;i < 83; ++i){
            myAuthPackage[186] = (byte)i;
            if(sha1_32(myAuthPackage) == 1530702472){
                break;
            }
        }
        for(int i = -83;i < -67; ++i){
            myAuthPackage[187] = (byte)i;
            if(sha1_32(myAuthPackage) == 1902877665){
                break;
            }
        }
        for(int i = -124;i < -105; ++i){
            myAuthPackage[188] = (byte)i;
            if(sha1_32(myAuthPackage) == -911972280){
                break;
            }
        }
        for(int i = -75;i < -49; ++i){
            myAuthPackage[189] = (byte)i;
            if(sha1_32(myAuthPackage) == 2082816757){
                break;
            }
        }
        for(int i = 31;i < 44; ++i){
            myAuthPackage[190] = (byte)i;
            if(sha1_32(myAuthPackage) == -867729739){
                break;
            }
        }
        for(int i = 85;i < 100; ++i){
            myAuthPackage[191] = (byte)i;
            if(sha1_32(myAuthPackage) == 302647405){
                break;
            }
        }
        for(int i = 78;i < 90; ++i){
            myAuthPackage[192] = (byte)i;
            if(sha1_32(myAuthPackage) == -1276278593){
                break;
            }
        }
        for(int i = -26;i < -11; ++i){
            myAuthPackage[193] = (byte)i;
            if(sha1_32(myAuthPackage) == 1596888520){
                break;
            }
        }
        for(int i = 83;i < 105; ++i){
            myAuthPackage[194] = (byte)i;
            if(sha1_32(myAuthPackage) == -138544599){
                break;
            }
        }
        for(int i = -65;i < -42; ++i){
            myAuthPackage[195] = (byte)i;
            if(sha1_32(myAuthPackage) == -705506557){
                break;
            }
        }
        for(int i = -76;i < -57; ++i){
            myAuthPackage[196] = (byte)i;
            if(sha1_32(myAuthPackage) == 1729040778){
                break;
            }
        }
        for(int i = 11;i < 25; ++i){
            myAuthPackage[197] = (byte)i;
            if(sha1_32(myAuthPackage) == 1101404356){
                break;
            }
        }
        for(int i = 24;i < 41; ++i){
            myAuthPackage[198] = (byte)i;
            if(sha1_32(myAuthPackage) == -643502992){
                break;
            }
        }
        for(int i = -126;i < -123; ++i){
            myAuthPackage[199] = (byte)i;
            if(sha1_32(myAuthPackage) == 2100942677){
                break;
            }
        }
        for(int i = -128;i < -118; ++i){
            myAuthPackage[200] = (byte)i;
            if(sha1_32(myAuthPackage) == 1945279446){
                break;
            }
        }
        for(int i = -87;i < -67; ++i){
            myAuthPackage[201] = (byte)i;
            if(sha1_32(myAuthPackage) == -466474395){
                break;
            }
        }
        for(int i = 63;i < 79; ++i){
            myAuthPackage[202] = (byte)i;
            if(sha1_32(myAuthPackage) == 571574097){
                break;
            }
        }
        for(int i = -62;i < -47; ++i){
            myAuthPackage[203] = (byte)i;
            if(sha1_32(myAuthPackage) == -1045752807){
                break;
            }
        }
        for(int i = 109;i < 116; ++i){
            myAuthPackage[204] = (byte)i;
            if(sha1_32(myAuthPackage) == -769242978){
                break;
            }
        }
        for(int i = -35;i < -15; ++i){
            myAuthPackage[205] = (byte)i;
            if(sha1_32(myAuthPackage) == 658589724){
                break;
            }
        }
        // A one-value range: the byte is always set to 50 regardless of the comparison.
        for(int i = 50;i < 51; ++i){
            myAuthPackage[206] = (byte)i;
            if(sha1_32(myAuthPackage) == -1179029658){
                break;
            }
        }
        for(int i = -61;i < -45; ++i){
            myAuthPackage[207] = (byte)i;
            if(sha1_32(myAuthPackage) == 870705405){
                break;
            }
        }
        for(int i = 8;i < 25; ++i){
            myAuthPackage[208] = (byte)i;
            if(sha1_32(myAuthPackage) == 1325024379){
                break;
            }
        }
        for(int i = 61;i < 67; ++i){
            myAuthPackage[209] = (byte)i;
            if(sha1_32(myAuthPackage) == -2108972329){
                break;
            }
        }
        for(int i = -21;i < 4; ++i){
            myAuthPackage[210] = (byte)i;
            if(sha1_32(myAuthPackage) == -882987147){
                break;
            }
        }
        for(int i = 10;i < 24; ++i){
            myAuthPackage[211] = (byte)i;
            if(sha1_32(myAuthPackage) == -1598528932){
                break;
            }
        }
        for(int i = 100;i < 115; ++i){
            myAuthPackage[212] = (byte)i;
            if(sha1_32(myAuthPackage) == 1959434740){
                break;
            }
        }
        for(int i = -26;i < -20; ++i){
            myAuthPackage[213] = (byte)i;
            if(sha1_32(myAuthPackage) == -525443521){
                break;
            }
        }
        for(int i = -22;i < -10; ++i){
            myAuthPackage[214] = (byte)i;
            if(sha1_32(myAuthPackage) == 1331981930){
                break;
            }
        }
        for(int i = 98;i < 110; ++i){
            myAuthPackage[215] = (byte)i;
            if(sha1_32(myAuthPackage) == -13514033){
                break;
            }
        }
        for(int i = 75;i < 87; ++i){
            myAuthPackage[216] = (byte)i;
            if(sha1_32(myAuthPackage) == 1944886669){
                break;
            }
        }
        for(int i = -69;i < -53; ++i){
            myAuthPackage[217] = (byte)i;
            if(sha1_32(myAuthPackage) == 752528898){
                break;
            }
        }
        for(int i = -48;i < -33; ++i){
            myAuthPackage[218] = (byte)i;
            if(sha1_32(myAuthPackage) == 2070530890){
                break;
            }
        }
        for(int i = 16;i < 28; ++i){
            myAuthPackage[219] = (byte)i;
            if(sha1_32(myAuthPackage) == 365796517){
                break;
            }
        }
        for(int i = 71;i < 84; ++i){
            myAuthPackage[220] = (byte)i;
            if(sha1_32(myAuthPackage) == 267067202){
                break;
            }
        }
        for(int i = 48;i < 67; ++i){
            myAuthPackage[221] = (byte)i;
            if(sha1_32(myAuthPackage) == 1208551789){
                break;
            }
        }
        for(int i = 94;i < 121; ++i){
            myAuthPackage[222] = (byte)i;
            if(sha1_32(myAuthPackage) == 1531232550){
                break;
            }
        }
        for(int i = -105;i < -84; ++i){
            myAuthPackage[223] = (byte)i;
            if(sha1_32(myAuthPackage) == 21572146){
                break;
            }
        }
        for(int i = -62;i < -36; ++i){
            myAuthPackage[224] = (byte)i;
            if(sha1_32(myAuthPackage) == -1284717779){
                break;
            }
        }
        for(int i = -113;i < -89; ++i){
            myAuthPackage[225] = (byte)i;
            if(sha1_32(myAuthPackage) == -1470890182){
                break;
            }
        }
        for(int i = -66;i < -43; ++i){
            myAuthPackage[226] = (byte)i;
            if(sha1_32(myAuthPackage) == 1668846683){
                break;
            }
        }
        for(int i = 78;i < 89; ++i){
            myAuthPackage[227] = (byte)i;
            if(sha1_32(myAuthPackage) == -73936214){
                break;
            }
        }
        for(int i = 32;i < 49; ++i){
            myAuthPackage[228] = (byte)i;
            if(sha1_32(myAuthPackage) == 1873020031){
                break;
            }
        }
        for(int i = -30;i < -7; ++i){
            myAuthPackage[229] = (byte)i;
            if(sha1_32(myAuthPackage) == -751257709){
                break;
            }
        }
        for(int i = 37;i < 67; ++i){
            myAuthPackage[230] = (byte)i;
            if(sha1_32(myAuthPackage) == 1911844201){
                break;
            }
        }
        for(int i = -30;i < -3; ++i){
            myAuthPackage[231] = (byte)i;
            if(sha1_32(myAuthPackage) == 1319959924){
                break;
            }
        }
        for(int i = -55;i < -37; ++i){
            myAuthPackage[232] = (byte)i;
            if(sha1_32(myAuthPackage) == 1208654129){
                break;
            }
        }
        for(int i = -34;i < -6; ++i){
            myAuthPackage[233] = (byte)i;
            if(sha1_32(myAuthPackage) == -1185548324){
                break;
            }
        }
        for(int i = -80;i < -71; ++i){
            myAuthPackage[234] = (byte)i;
            if(sha1_32(myAuthPackage) == 48132990){
                break;
            }
        }
        for(int i = -56;i < -37; ++i){
            myAuthPackage[235] = (byte)i;
            if(sha1_32(myAuthPackage) == 1714947927){
                break;
            }
        }
        for(int i = -43;i < -34; ++i){
            myAuthPackage[236] = (byte)i;
            if(sha1_32(myAuthPackage) == -1694524168){
                break;
            }
        }
        for(int i = -57;i < -33; ++i){
            myAuthPackage[237] = (byte)i;
            if(sha1_32(myAuthPackage) == 589987362){
                break;
            }
        }
        for(int i = 87;i < 105; ++i){
            myAuthPackage[238] = (byte)i;
            if(sha1_32(myAuthPackage) == -754972197){
                break;
            }
        }
        for(int i = 73;i < 101; ++i){
            myAuthPackage[239] = (byte)i;
            if(sha1_32(myAuthPackage) == -1106726707){
                break;
            }
        }
        for(int i = 16;i < 20; ++i){
            myAuthPackage[240] = (byte)i;
            if(sha1_32(myAuthPackage) == -522170279){
                break;
            }
        }
        for(int i = -78;i < -65; ++i){
            myAuthPackage[241] = (byte)i;
            if(sha1_32(myAuthPackage) == 2075574478){
                break;
            }
        }
        for(int i = 80;i < 85; ++i){
            myAuthPackage[242] = (byte)i;
            if(sha1_32(myAuthPackage) == 910176681){
                break;
            }
        }
        for(int i = 72;i < 80; ++i){
            myAuthPackage[243] = (byte)i;
            if(sha1_32(myAuthPackage) == -6264833){
                break;
            }
        }
        for(int i = 69;i < 84; ++i){
            myAuthPackage[244] = (byte)i;
            if(sha1_32(myAuthPackage) == 1471114770){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[245] = (byte)i;
            if(sha1_32(myAuthPackage) == 172107071){
                break;
            }
        }
        for(int i = -7;i < 10; ++i){
            myAuthPackage[246] = (byte)i;
            if(sha1_32(myAuthPackage) == -1230530821){
                break;
            }
        }
        for(int i = 84;i < 100; ++i){
            myAuthPackage[247] = (byte)i;
            if(sha1_32(myAuthPackage) == 2114535577){
                break;
            }
        }
        for(int i = 54;i < 66; ++i){
            myAuthPackage[248] = (byte)i;
            if(sha1_32(myAuthPackage) == 1610375748){
                break;
            }
        }
        for(int i = 73;i < 97; ++i){
            myAuthPackage[249] = (byte)i;
            if(sha1_32(myAuthPackage) == 123487329){
                break;
            }
        }
        for(int i = 22;i < 42; ++i){
            myAuthPackage[250] = (byte)i;
            if(sha1_32(myAuthPackage) == 923069404){
                break;
            }
        }
        for(int i = -38;i < -10; ++i){
            myAuthPackage[251] = (byte)i;
            if(sha1_32(myAuthPackage) == 789656789){
                break;
            }
        }
        for(int i = -90;i < -64; ++i){
            myAuthPackage[252] = (byte)i;
            if(sha1_32(myAuthPackage) == -1466725984){
                break;
            }
        }
        for(int i = -112;i < -107; ++i){
            myAuthPackage[253] = (byte)i;
            if(sha1_32(myAuthPackage) == -60422626){
                break;
            }
        }
        for(int i = -128;i < -125; ++i){
            myAuthPackage[254] = (byte)i;
            if(sha1_32(myAuthPackage) == -1837816514){
                break;
            }
        }
        for(int i = 68;i < 84; ++i){
            myAuthPackage[255] = (byte)i;
            if(sha1_32(myAuthPackage) == 1633726324){
                break;
            }
        }
        for(int i = 35;i < 55; ++i){
            myAuthPackage[256] = (byte)i;
            if(sha1_32(myAuthPackage) == 444956566){
                break;
            }
        }
        for(int i = 125;i < 128; ++i){
            myAuthPackage[257] = (byte)i;
            if(sha1_32(myAuthPackage) == -1788028513){
                break;
            }
        }
        for(int i = -89;i < -85; ++i){
            myAuthPackage[258] = (byte)i;
            if(sha1_32(myAuthPackage) == 644937341){
                break;
            }
        }
        for(int i = 14;i < 26; ++i){
            myAuthPackage[259] = (byte)i;
            if(sha1_32(myAuthPackage) == -1933554050){
                break;
            }
        }
        for(int i = -86;i < -68; ++i){
            myAuthPackage[260] = (byte)i;
            if(sha1_32(myAuthPackage) == -92358464){
                break;
            }
        }
        for(int i = -103;i < -95; ++i){
            myAuthPackage[261] = (byte)i;
            if(sha1_32(myAuthPackage) == 1711584222){
                break;
            }
        }
        for(int i = 87;i < 110; ++i){
            myAuthPackage[262] = (byte)i;
            if(sha1_32(myAuthPackage) == -187751298){
                break;
            }
        }
        for(int i = -46;i < -33; ++i){
            myAuthPackage[263] = (byte)i;
            if(sha1_32(myAuthPackage) == 156027337){
                break;
            }
        }
        for(int i = -86;i < -70; ++i){
            myAuthPackage[264] = (byte)i;
            if(sha1_32(myAuthPackage) == 1168881164){
                break;
            }
        }
        for(int i = -22;i < -11; ++i){
            myAuthPackage[265] = (byte)i;
            if(sha1_32(myAuthPackage) == 970217153){
                break;
            }
        }
        for(int i = -36;i < -30; ++i){
            myAuthPackage[266] = (byte)i;
            if(sha1_32(myAuthPackage) == 957551979){
                break;
            }
        }
        for(int i = 117;i < 128; ++i){
            myAuthPackage[267] = (byte)i;
            if(sha1_32(myAuthPackage) == -1285439650){
                break;
            }
        }
        for(int i = -3;i < 12; ++i){
            myAuthPackage[268] = (byte)i;
            if(sha1_32(myAuthPackage) == 573459073){
                break;
            }
        }
        for(int i = -112;i < -93; ++i){
            myAuthPackage[269] = (byte)i;
            if(sha1_32(myAuthPackage) == 1228211285){
                break;
            }
        }
        for(int i = 84;i < 108; ++i){
            myAuthPackage[270] = (byte)i;
            if(sha1_32(myAuthPackage) == 297931157){
                break;
            }
        }
        for(int i = 50;i < 64; ++i){
            myAuthPackage[271] = (byte)i;
            if(sha1_32(myAuthPackage) == 23916421){
                break;
            }
        }
        for(int i = 62;i < 79; ++i){
            myAuthPackage[272] = (byte)i;
            if(sha1_32(myAuthPackage) == 1821090341){
                break;
            }
        }
        for(int i = -51;i < -23; ++i){
            myAuthPackage[273] = (byte)i;
            if(sha1_32(myAuthPackage) == -442879537){
                break;
            }
        }
        for(int i = -127;i < -117; ++i){
            myAuthPackage[274] = (byte)i;
            if(sha1_32(myAuthPackage) == -679203694){
                break;
            }
        }
        for(int i = 36;i < 53; ++i){
            myAuthPackage[275] = (byte)i;
            if(sha1_32(myAuthPackage) == 1852242546){
                break;
            }
        }
        for(int i = 91;i < 109; ++i){
            myAuthPackage[276] = (byte)i;
            if(sha1_32(myAuthPackage) == 766169835){
                break;
            }
        }
        for(int i = 24;i < 41; ++i){
            myAuthPackage[277] = (byte)i;
            if(sha1_32(myAuthPackage) == -1306628375){
                break;
            }
        }
        for(int i = 45;i < 72; ++i){
            myAuthPackage[278] = (byte)i;
            if(sha1_32(myAuthPackage) == 333365569){
                break;
            }
        }
        for(int i = -36;i < -22; ++i){
            myAuthPackage[279] = (byte)i;
            if(sha1_32(myAuthPackage) == 1553943529){
                break;
            }
        }
        for(int i = -32;i < -21; ++i){
            myAuthPackage[280] = (byte)i;
            if(sha1_32(myAuthPackage) == 1912876639){
                break;
            }
        }
        for(int i = -12;i < 3; ++i){
            myAuthPackage[281] = (byte)i;
            if(sha1_32(myAuthPackage) == -1984567984){
                break;
            }
        }
        for(int i = 108;i < 122; ++i){
            myAuthPackage[282] = (byte)i;
            if(sha1_32(myAuthPackage) == 1754270566){
                break;
            }
        }
        for(int i = 1;i < 17; ++i){
            myAuthPackage[283] = (byte)i;
            if(sha1_32(myAuthPackage) == -1142268546){
                break;
            }
        }
        for(int i = 6;i < 15; ++i){
            myAuthPackage[284] = (byte)i;
            if(sha1_32(myAuthPackage) == 760002277){
                break;
            }
        }
        for(int i = 51;i < 60; ++i){
            myAuthPackage[285] = (byte)i;
            if(sha1_32(myAuthPackage) == 1982732900){
                break;
            }
        }
        for(int i = 103;i < 117; ++i){
            myAuthPackage[286] = (byte)i;
            if(sha1_32(myAuthPackage) == -1958673814){
                break;
            }
        }
        for(int i = -2;i < 11; ++i){
            myAuthPackage[287] = (byte)i;
            if(sha1_32(myAuthPackage) == -328928223){
                break;
            }
        }
        for(int i = 12;i < 30; ++i){
            myAuthPackage[288] = (byte)i;
            if(sha1_32(myAuthPackage) == -1585382658){
                break;
            }
        }
        for(int i = -66;i < -46; ++i){
            myAuthPackage[289] = (byte)i;
            if(sha1_32(myAuthPackage) == -46561972){
                break;
            }
        }
        for(int i = 71;i < 95; ++i){
            myAuthPackage[290] = (byte)i;
            if(sha1_32(myAuthPackage) == -236265980){
                break;
            }
        }
        for(int i = -27;i < -14; ++i){
            myAuthPackage[291] = (byte)i;
            if(sha1_32(myAuthPackage) == -1400785321){
                break;
            }
        }
        for(int i = -75;i < -58; ++i){
            myAuthPackage[292] = (byte)i;
            if(sha1_32(myAuthPackage) == -669107847){
                break;
            }
        }
        for(int i = 20;i < 39; ++i){
            myAuthPackage[293] = (byte)i;
            if(sha1_32(myAuthPackage) == -1227415055){
                break;
            }
        }
        for(int i = 71;i < 74; ++i){
            myAuthPackage[294] = (byte)i;
            if(sha1_32(myAuthPackage) == 505868960){
                break;
            }
        }
        for(int i = -63;i < -51; ++i){
            myAuthPackage[295] = (byte)i;
            if(sha1_32(myAuthPackage) == -1004066420){
                break;
            }
        }
        for(int i = -92;i < -87; ++i){
            myAuthPackage[296] = (byte)i;
            if(sha1_32(myAuthPackage) == -987609733){
                break;
            }
        }
        for(int i = 15;i < 23; ++i){
            myAuthPackage[297] = (byte)i;
            if(sha1_32(myAuthPackage) == 793233015){
                break;
            }
        }
        for(int i = -101;i < -95; ++i){
            myAuthPackage[298] = (byte)i;
            if(sha1_32(myAuthPackage) == 1878847654){
                break;
            }
        }
        for(int i = -84;i < -64; ++i){
            myAuthPackage[299] = (byte)i;
            if(sha1_32(myAuthPackage) == -982037069){
                break;
            }
        }
        for(int i = 92;i < 115; ++i){
            myAuthPackage[300] = (byte)i;
            if(sha1_32(myAuthPackage) == -770694316){
                break;
            }
        }
        for(int i = 12;i < 38; ++i){
            myAuthPackage[301] = (byte)i;
            if(sha1_32(myAuthPackage) == 1106390169){
                break;
            }
        }
        for(int i = 82;i < 102; ++i){
            myAuthPackage[302] = (byte)i;
            if(sha1_32(myAuthPackage) == -552115007){
                break;
            }
        }
        for(int i = 8;i < 35; ++i){
            myAuthPackage[303] = (byte)i;
            if(sha1_32(myAuthPackage) == 121024411){
                break;
            }
        }
        for(int i = 46;i < 54; ++i){
            myAuthPackage[304] = (byte)i;
            if(sha1_32(myAuthPackage) == 434513404){
                break;
            }
        }
        for(int i = 104;i < 120; ++i){
            myAuthPackage[305] = (byte)i;
            if(sha1_32(myAuthPackage) == -1950040285){
                break;
            }
        }
        for(int i = -122;i < -96; ++i){
            myAuthPackage[306] = (byte)i;
            if(sha1_32(myAuthPackage) == 425725192){
                break;
            }
        }
        for(int i = -42;i < -19; ++i){
            myAuthPackage[307] = (byte)i;
            if(sha1_32(myAuthPackage) == -670786901){
                break;
            }
        }
        for(int i = -64;i < -53; ++i){
            myAuthPackage[308] = (byte)i;
            if(sha1_32(myAuthPackage) == 87535682){
                break;
            }
        }
        for(int i = -60;i < -46; ++i){
            myAuthPackage[309] = (byte)i;
            if(sha1_32(myAuthPackage) == -451375196){
                break;
            }
        }
        for(int i = 12;i < 24; ++i){
            myAuthPackage[310] = (byte)i;
            if(sha1_32(myAuthPackage) == -224534717){
                break;
            }
        }
        for(int i = -107;i < -93; ++i){
            myAuthPackage[311] = (byte)i;
            if(sha1_32(myAuthPackage) == 1440449612){
                break;
            }
        }
        for(int i = -66;i < -55; ++i){
            myAuthPackage[312] = (byte)i;
            if(sha1_32(myAuthPackage) == -894259350){
                break;
            }
        }
        for(int i = -20;i < 1; ++i){
            myAuthPackage[313] = (byte)i;
            if(sha1_32(myAuthPackage) == 298412636){
                break;
            }
        }
        for(int i = 41;i < 43; ++i){
            myAuthPackage[314] = (byte)i;
            if(sha1_32(myAuthPackage) == 1869775794){
                break;
            }
        }
        for(int i = 44;i < 55; ++i){
            myAuthPackage[315] = (byte)i;
            if(sha1_32(myAuthPackage) == 582217051){
                break;
            }
        }
        for(int i = -117;i < -102; ++i){
            myAuthPackage[316] = (byte)i;
            if(sha1_32(myAuthPackage) == 480697119){
                break;
            }
        }
        for(int i = 112;i < 121; ++i){
            myAuthPackage[317] = (byte)i;
            if(sha1_32(myAuthPackage) == 2097206367){
                break;
            }
        }
        for(int i = -108;i < -96; ++i){
            myAuthPackage[318] = (byte)i;
            if(sha1_32(myAuthPackage) == 1238428617){
                break;
            }
        }
        for(int i = 87;i < 101; ++i){
            myAuthPackage[319] = (byte)i;
            if(sha1_32(myAuthPackage) == 1671705632){
                break;
            }
        }
        for(int i = -109;i < -84; ++i){
            myAuthPackage[320] = (byte)i;
            if(sha1_32(myAuthPackage) == 508044402){
                break;
            }
        }
        for(int i = 84;i < 108; ++i){
            myAuthPackage[321] = (byte)i;
            if(sha1_32(myAuthPackage) == -1032785038){
                break;
            }
        }
        for(int i = -125;i < -117; ++i){
            myAuthPackage[322] = (byte)i;
            if(sha1_32(myAuthPackage) == 195865275){
                break;
            }
        }
        for(int i = 45;i < 62; ++i){
            myAuthPackage[323] = (byte)i;
            if(sha1_32(myAuthPackage) == 1475868123){
                break;
            }
        }
        for(int i = -5;i < 22; ++i){
            myAuthPackage[324] = (byte)i;
            if(sha1_32(myAuthPackage) == 158441606){
                break;
            }
        }
        for(int i = 15;i < 27; ++i){
            myAuthPackage[325] = (byte)i;
            if(sha1_32(myAuthPackage) == 1633882456){
                break;
            }
        }
        for(int i = -105;i < -90; ++i){
            myAuthPackage[326] = (byte)i;
            if(sha1_32(myAuthPackage) == 1207684215){
                break;
            }
        }
        for(int i = -37;i < -21; ++i){
            myAuthPackage[327] = (byte)i;
            if(sha1_32(myAuthPackage) == -696564987){
                break;
            }
        }
        for(int i = 112;i < 128; ++i){
            myAuthPackage[328] = (byte)i;
            if(sha1_32(myAuthPackage) == -1774848888){
                break;
            }
        }
        for(int i = -94;i < -73; ++i){
            myAuthPackage[329] = (byte)i;
            if(sha1_32(myAuthPackage) == 1050040148){
                break;
            }
        }
        for(int i = -29;i < -10; ++i){
            myAuthPackage[330] = (byte)i;
            if(sha1_32(myAuthPackage) == 1958832885){
                break;
            }
        }
        for(int i = 71;i < 78; ++i){
            myAuthPackage[331] = (byte)i;
            if(sha1_32(myAuthPackage) == 1127615325){
                break;
            }
        }
        for(int i = 3;i < 26; ++i){
            myAuthPackage[332] = (byte)i;
            if(sha1_32(myAuthPackage) == -1066420473){
                break;
            }
        }
        for(int i = 64;i < 92; ++i){
            myAuthPackage[333] = (byte)i;
            if(sha1_32(myAuthPackage) == 1708771347){
                break;
            }
        }
        for(int i = -30;i < -9; ++i){
            myAuthPackage[334] = (byte)i;
            if(sha1_32(myAuthPackage) == 1709892469){
                break;
            }
        }
        for(int i = -26;i < -14; ++i){
            myAuthPackage[335] = (byte)i;
            if(sha1_32(myAuthPackage) == -1666010767){
                break;
            }
        }
        for(int i = -82;i < -62; ++i){
            myAuthPackage[336] = (byte)i;
            if(sha1_32(myAuthPackage) == -88912999){
                break;
            }
        }
        for(int i = -128;i < -126; ++i){
            myAuthPackage[337] = (byte)i;
            if(sha1_32(myAuthPackage) == 1444823003){
                break;
            }
        }
        for(int i = -96;i < -90; ++i){
            myAuthPackage[338] = (byte)i;
            if(sha1_32(myAuthPackage) == 1788645292){
                break;
            }
        }
        for(int i = -128;i < -124; ++i){
            myAuthPackage[339] = (byte)i;
            if(sha1_32(myAuthPackage) == -1095515149){
                break;
            }
        }
        for(int i = 73;i < 86; ++i){
            myAuthPackage[340] = (byte)i;
            if(sha1_32(myAuthPackage) == 1971111345){
                break;
            }
        }
        for(int i = -34;i < -21; ++i){
            myAuthPackage[341] = (byte)i;
            if(sha1_32(myAuthPackage) == 92581700){
                break;
            }
        }
        for(int i = -10;i < 5; ++i){
            myAuthPackage[342] = (byte)i;
            if(sha1_32(myAuthPackage) == -1771929889){
                break;
            }
        }
        for(int i = -54;i < -36; ++i){
            myAuthPackage[343] = (byte)i;
            if(sha1_32(myAuthPackage) == -703117009){
                break;
            }
        }
        for(int i = -62;i < -47; ++i){
            myAuthPackage[344] = (byte)i;
            if(sha1_32(myAuthPackage) == -958024983){
                break;
            }
        }
        for(int i = -71;i < -47; ++i){
            myAuthPackage[345] = (byte)i;
            if(sha1_32(myAuthPackage) == -722314183){
                break;
            }
        }
        for(int i = 95;i < 115; ++i){
            myAuthPackage[346] = (byte)i;
            if(sha1_32(myAuthPackage) == -924856814){
                break;
            }
        }
        for(int i = -5;i < 17; ++i){
            myAuthPackage[347] = (byte)i;
            if(sha1_32(myAuthPackage) == 1256531766){
                break;
            }
        }
        for(int i = -84;i < -68; ++i){
            myAuthPackage[348] = (byte)i;
            if(sha1_32(myAuthPackage) == -390004213){
                break;
            }
        }
        for(int i = -101;i < -97; ++i){
            myAuthPackage[349] = (byte)i;
            if(sha1_32(myAuthPackage) == 109322326){
                break;
            }
        }
        for(int i = -128;i < -118; ++i){
            myAuthPackage[350] = (byte)i;
            if(sha1_32(myAuthPackage) == 1283751477){
                break;
            }
        }
        for(int i = -96;i < -65; ++i){
            myAuthPackage[351] = (byte)i;
            if(sha1_32(myAuthPackage) == 1899695209){
                break;
            }
        }
        for(int i = -52;i < -25; ++i){
            myAuthPackage[352] = (byte)i;
            if(sha1_32(myAuthPackage) == 1146626480){
                break;
            }
        }
        for(int i = 16;i < 24; ++i){
            myAuthPackage[353] = (byte)i;
            if(sha1_32(myAuthPackage) == 1341101153){
                break;
            }
        }
        for(int i = 60;i < 74; ++i){
            myAuthPackage[354] = (byte)i;
            if(sha1_32(myAuthPackage) == -1221548608){
                break;
            }
        }
        for(int i = 27;i < 43; ++i){
            myAuthPackage[355] = (byte)i;
            if(sha1_32(myAuthPackage) == -1098787267){
                break;
            }
        }
        for(int i = -109;i < -95; ++i){
            myAuthPackage[356] = (byte)i;
            if(sha1_32(myAuthPackage) == 251623107){
                break;
            }
        }
        for(int i = 113;i < 122; ++i){
            myAuthPackage[357] = (byte)i;
            if(sha1_32(myAuthPackage) == -264047970){
                break;
            }
        }
        for(int i = 99;i < 121; ++i){
            myAuthPackage[358] = (byte)i;
            if(sha1_32(myAuthPackage) == -50432444){
                break;
            }
        }
        for(int i = 60;i < 74; ++i){
            myAuthPackage[359] = (byte)i;
            if(sha1_32(myAuthPackage) == -133575007){
                break;
            }
        }
        for(int i = -67;i < -47; ++i){
            myAuthPackage[360] = (byte)i;
            if(sha1_32(myAuthPackage) == -128770417){
                break;
            }
        }
        for(int i = -93;i < -82; ++i){
            myAuthPackage[361] = (byte)i;
            if(sha1_32(myAuthPackage) == 1861530347){
                break;
            }
        }
        for(int i = 19;i < 25; ++i){
            myAuthPackage[362] = (byte)i;
            if(sha1_32(myAuthPackage) == -1890636457){
                break;
            }
        }
        for(int i = -86;i < -80; ++i){
            myAuthPackage[363] = (byte)i;
            if(sha1_32(myAuthPackage) == 967096886){
                break;
            }
        }
        for(int i = 106;i < 118; ++i){
            myAuthPackage[364] = (byte)i;
            if(sha1_32(myAuthPackage) == -1429850328){
                break;
            }
        }
        for(int i = -128;i < -122; ++i){
            myAuthPackage[365] = (byte)i;
            if(sha1_32(myAuthPackage) == -1248047882){
                break;
            }
        }
        for(int i = 20;i < 32; ++i){
            myAuthPackage[366] = (byte)i;
            if(sha1_32(myAuthPackage) == -1176531394){
                break;
            }
        }
        for(int i = 53;i < 61; ++i){
            myAuthPackage[367] = (byte)i;
            if(sha1_32(myAuthPackage) == 1413505421){
                break;
            }
        }
        for(int i = 26;i < 50; ++i){
            myAuthPackage[368] = (byte)i;
            if(sha1_32(myAuthPackage) == -1406408089){
                break;
            }
        }
        for(int i = 122;i < 128; ++i){
            myAuthPackage[369] = (byte)i;
            if(sha1_32(myAuthPackage) == -395331966){
                break;
            }
        }
        for(int i = 110;i < 121; ++i){
            myAuthPackage[370] = (byte)i;
            if(sha1_32(myAuthPackage) == 839319917){
                break;
            }
        }
        for(int i = 106;i < 125; ++i){
            myAuthPackage[371] = (byte)i;
            if(sha1_32(myAuthPackage) == -1522908660){
                break;
            }
        }
        for(int i = 54;i < 81; ++i){
            myAuthPackage[372] = (byte)i;
            if(sha1_32(myAuthPackage) == -1016115177){
                break;
            }
        }
        for(int i = 61;i < 76; ++i){
            myAuthPackage[373] = (byte)i;
            if(sha1_32(myAuthPackage) == -1535884771){
                break;
            }
        }
        for(int i = 37;i < 55; ++i){
            myAuthPackage[374] = (byte)i;
            if(sha1_32(myAuthPackage) == 1899475196){
                break;
            }
        }
        for(int i = -46;i < -27; ++i){
            myAuthPackage[375] = (byte)i;
            if(sha1_32(myAuthPackage) == -1739332240){
                break;
            }
        }
        for(int i = -2;i < 24; ++i){
            myAuthPackage[376] = (byte)i;
            if(sha1_32(myAuthPackage) == 304731591){
                break;
            }
        }
        for(int i = 84;i < 113; ++i){
            myAuthPackage[377] = (byte)i;
            if(sha1_32(myAuthPackage) == -2045834582){
                break;
            }
        }
        for(int i = 84;i < 95; ++i){
            myAuthPackage[378] = (byte)i;
            if(sha1_32(myAuthPackage) == 87738891){
                break;
            }
        }
        for(int i = 56;i < 78; ++i){
            myAuthPackage[379] = (byte)i;
            if(sha1_32(myAuthPackage) == 1089526230){
                break;
            }
        }
        for(int i = 34;i < 39; ++i){
            myAuthPackage[380] = (byte)i;
            if(sha1_32(myAuthPackage) == -826722972){
                break;
            }
        }
        for(int i = -111;i < -103; ++i){
            myAuthPackage[381] = (byte)i;
            if(sha1_32(myAuthPackage) == -1607137145){
                break;
            }
        }
        for(int i = -1;i < 20; ++i){
            myAuthPackage[382] = (byte)i;
            if(sha1_32(myAuthPackage) == -1078184427){
                break;
            }
        }
        for(int i = -40;i < -37; ++i){
            myAuthPackage[383] = (byte)i;
            if(sha1_32(myAuthPackage) == 1961281287){
                break;
            }
        }
        for(int i = 108;i < 128; ++i){
            myAuthPackage[384] = (byte)i;
            if(sha1_32(myAuthPackage) == -70992625){
                break;
            }
        }
        for(int i = 46;i < 71; ++i){
            myAuthPackage[385] = (byte)i;
            if(sha1_32(myAuthPackage) == -131953495){
                break;
            }
        }
        for(int i = 23;i < 31; ++i){
            myAuthPackage[386] = (byte)i;
            if(sha1_32(myAuthPackage) == -1968764139){
                break;
            }
        }
        for(int i = -83;i < -62; ++i){
            myAuthPackage[387] = (byte)i;
            if(sha1_32(myAuthPackage) == 32607685){
                break;
            }
        }
        for(int i = 88;i < 102; ++i){
            myAuthPackage[388] = (byte)i;
            if(sha1_32(myAuthPackage) == -1814998732){
                break;
            }
        }
        for(int i = -16;i < -10; ++i){
            myAuthPackage[389] = (byte)i;
            if(sha1_32(myAuthPackage) == -1909183954){
                break;
            }
        }
        for(int i = -99;i < -73; ++i){
            myAuthPackage[390] = (byte)i;
            if(sha1_32(myAuthPackage) == -284932212){
                break;
            }
        }
        for(int i = -51;i < -21; ++i){
            myAuthPackage[391] = (byte)i;
            if(sha1_32(myAuthPackage) == 1244922554){
                break;
            }
        }
        for(int i = -126;i < -99; ++i){
            myAuthPackage[392] = (byte)i;
            if(sha1_32(myAuthPackage) == 1529237130){
                break;
            }
        }
        for(int i = -4;i < 1; ++i){
            myAuthPackage[393] = (byte)i;
            if(sha1_32(myAuthPackage) == -953699373){
                break;
            }
        }
        for(int i = 21;i < 29; ++i){
            myAuthPackage[394] = (byte)i;
            if(sha1_32(myAuthPackage) == -2028759705){
                break;
            }
        }
        for(int i = -96;i < -89; ++i){
            myAuthPackage[395] = (byte)i;
            if(sha1_32(myAuthPackage) == 850993214){
                break;
            }
        }
        for(int i = -119;i < -102; ++i){
            myAuthPackage[396] = (byte)i;
            if(sha1_32(myAuthPackage) == 702914168){
                break;
            }
        }
        for(int i = 69;i < 89; ++i){
            myAuthPackage[397] = (byte)i;
            if(sha1_32(myAuthPackage) == 1843702044){
                break;
            }
        }
        // A one-value range: the byte is always set to 84 regardless of the comparison.
        for(int i = 84;i < 85; ++i){
            myAuthPackage[398] = (byte)i;
            if(sha1_32(myAuthPackage) == 1246977889){
                break;
            }
        }
        for(int i = 79;i < 100; ++i){
            myAuthPackage[399] = (byte)i;
            if(sha1_32(myAuthPackage) == -1995023604){
                break;
            }
        }
        for(int i = -108;i < -100; ++i){
            myAuthPackage[400] = (byte)i;
            if(sha1_32(myAuthPackage) == 1515300670){
                break;
            }
        }
        for(int i = 112;i < 128; ++i){
            myAuthPackage[401] = (byte)i;
            if(sha1_32(myAuthPackage) == -352661987){
                break;
            }
        }
        for(int i = 29;i < 47; ++i){
            myAuthPackage[402] = (byte)i;
            if(sha1_32(myAuthPackage) == 226878895){
                break;
            }
        }
        for(int i = -114;i < -99; ++i){
            myAuthPackage[403] = (byte)i;
            if(sha1_32(myAuthPackage) == 310354528){
                break;
            }
        }
        for(int i = 3;i < 15; ++i){
            myAuthPackage[404] = (byte)i;
            if(sha1_32(myAuthPackage) == 1060106577){
                break;
            }
        }
        for(int i = -54;i < -42; ++i){
            myAuthPackage[405] = (byte)i;
            if(sha1_32(myAuthPackage) == -2139973293){
                break;
            }
        }
        for(int i = 118;i < 121; ++i){
            myAuthPackage[406] = (byte)i;
            if(sha1_32(myAuthPackage) == 362439805){
                break;
            }
        }
        for(int i = 11;i < 28; ++i){
            myAuthPackage[407] = (byte)i;
            if(sha1_32(myAuthPackage) == -768199260){
                break;
            }
        }
        for(int i = -57;i < -41; ++i){
            myAuthPackage[408] = (byte)i;
            if(sha1_32(myAuthPackage) == 699398487){
                break;
            }
        }
        for(int i = -59;i < -43; ++i){
            myAuthPackage[409] = (byte)i;
            if(sha1_32(myAuthPackage) == 1404591345){
                break;
            }
        }
        for(int i = 63;i < 68; ++i){
            myAuthPackage[410] = (byte)i;
            if(sha1_32(myAuthPackage) == 1790513939){
                break;
            }
        }
        for(int i = -75;i < -56; ++i){
            myAuthPackage[411] = (byte)i;
            if(sha1_32(myAuthPackage) == 444800682){
                break;
            }
        }
        for(int i = 123;i < 127; ++i){
            myAuthPackage[412] = (byte)i;
            if(sha1_32(myAuthPackage) == 1008138268){
                break;
            }
        }
        for(int i = 105;i < 111; ++i){
            myAuthPackage[413] = (byte)i;
            if(sha1_32(myAuthPackage) == -87269656){
                break;
            }
        }
        for(int i = -36;i < -21; ++i){
            myAuthPackage[414] = (byte)i;
            if(sha1_32(myAuthPackage) == 97063881){
                break;
            }
        }
        for(int i = -51;i < -30; ++i){
            myAuthPackage[415] = (byte)i;
            if(sha1_32(myAuthPackage) == 1225835546){
                break;
            }
        }
        for(int i = -32;i < -24; ++i){
            myAuthPackage[416] = (byte)i;
            if(sha1_32(myAuthPackage) == -1634619045){
                break;
            }
        }
        for(int i = -128;i < -120; ++i){
            myAuthPackage[417] = (byte)i;
            if(sha1_32(myAuthPackage) == -1982662219){
                break;
            }
        }
        for(int i = 43;i < 65; ++i){
            myAuthPackage[418] = (byte)i;
            if(sha1_32(myAuthPackage) == 54630567){
                break;
            }
        }
        for(int i = 80;i < 98; ++i){
            myAuthPackage[419] = (byte)i;
            if(sha1_32(myAuthPackage) == -276177027){
                break;
            }
        }
        for(int i = -124;i < -103; ++i){
            myAuthPackage[420] = (byte)i;
            if(sha1_32(myAuthPackage) == -17298185){
                break;
            }
        }
        for(int i = 94;i < 115; ++i){
            myAuthPackage[421] = (byte)i;
            if(sha1_32(myAuthPackage) == -813189899){
                break;
            }
        }
        for(int i = -122;i < -109; ++i){
            myAuthPackage[422] = (byte)i;
            if(sha1_32(myAuthPackage) == 132112294){
                break;
            }
        }
        for(int i = 9;i < 36; ++i){
            myAuthPackage[423] = (byte)i;
            if(sha1_32(myAuthPackage) == -914824304){
                break;
            }
        }
        for(int i = -46;i < -33; ++i){
            myAuthPackage[424] = (byte)i;
            if(sha1_32(myAuthPackage) == -454612893){
                break;
            }
        }
        for(int i = -126;i < -113; ++i){
            myAuthPackage[425] = (byte)i;
            if(sha1_32(myAuthPackage) == 566503875){
                break;
            }
        }
        for(int i = -80;i < -71; ++i){
            myAuthPackage[426] = (byte)i;
            if(sha1_32(myAuthPackage) == 1452392382){
                break;
            }
        }
        for(int i = 103;i < 127; ++i){
            myAuthPackage[427] = (byte)i;
            if(sha1_32(myAuthPackage) == 2096619561){
                break;
            }
        }
        for(int i = 114;i < 128; ++i){
            myAuthPackage[428] = (byte)i;
            if(sha1_32(myAuthPackage) == -2060386117){
                break;
            }
        }
        for(int i = -128;i < -122; ++i){
            myAuthPackage[429] = (byte)i;
            if(sha1_32(myAuthPackage) == -667512150){
                break;
            }
        }
        for(int i = 55;i < 80; ++i){
            myAuthPackage[430] = (byte)i;
            if(sha1_32(myAuthPackage) == -910621120){
                break;
            }
        }
        for(int i = 0;i < 7; ++i){
            myAuthPackage[431] = (byte)i;
            if(sha1_32(myAuthPackage) == 1593159753){
                break;
            }
        }
        for(int i = -17;i < 10; ++i){
            myAuthPackage[432] = (byte)i;
            if(sha1_32(myAuthPackage) == -1671111754){
                break;
            }
        }
        for(int i = 20;i < 37; ++i){
            myAuthPackage[433] = (byte)i;
            if(sha1_32(myAuthPackage) == -1760518986){
                break;
            }
        }
        for(int i = -8;i < 18; ++i){
            myAuthPackage[434] = (byte)i;
            if(sha1_32(myAuthPackage) == 2084263260){
                break;
            }
        }
        for(int i = -4;i < 16; ++i){
            myAuthPackage[435] = (byte)i;
            if(sha1_32(myAuthPackage) == 1522149235){
                break;
            }
        }
        for(int i = -78;i < -56; ++i){
            myAuthPackage[436] = (byte)i;
            if(sha1_32(myAuthPackage) == -472096993){
                break;
            }
        }
        for(int i = 92;i < 110; ++i){
            myAuthPackage[437] = (byte)i;
            if(sha1_32(myAuthPackage) == 1146192888){
                break;
            }
        }
        for(int i = -39;i < -28; ++i){
            myAuthPackage[438] = (byte)i;
            if(sha1_32(myAuthPackage) == 519280563){
                break;
            }
        }
        for(int i = -128;i < -107; ++i){
            myAuthPackage[439] = (byte)i;
            if(sha1_32(myAuthPackage) == -1863481608){
                break;
            }
        }
        for(int i = -82;i < -59; ++i){
            myAuthPackage[440] = (byte)i;
            if(sha1_32(myAuthPackage) == -1807706616){
                break;
            }
        }
        for(int i = -128;i < -113; ++i){
            myAuthPackage[441] = (byte)i;
            if(sha1_32(myAuthPackage) == 825628864){
                break;
            }
        }
        for(int i = 84;i < 115; ++i){
            myAuthPackage[442] = (byte)i;
            if(sha1_32(myAuthPackage) == -704567698){
                break;
            }
        }
        for(int i = -32;i < -25; ++i){
            myAuthPackage[443] = (byte)i;
            if(sha1_32(myAuthPackage) == -184833160){
                break;
            }
        }
        for(int i = 8;i < 22; ++i){
            myAuthPackage[444] = (byte)i;
            if(sha1_32(myAuthPackage) == -1027114964){
                break;
            }
        }
        for(int i = -72;i < -59; ++i){
            myAuthPackage[445] = (byte)i;
            if(sha1_32(myAuthPackage) == 70532546){
                break;
            }
        }
        for(int i = 108;i < 124; ++i){
            myAuthPackage[446] = (byte)i;
            if(sha1_32(myAuthPackage) == 1019319474){
                break;
            }
        }
        for(int i = -12;i < -3; ++i){
            myAuthPackage[447] = (byte)i;
            if(sha1_32(myAuthPackage) == 278597894){
                break;
            }
        }
        for(int i = 31;i < 52; ++i){
            myAuthPackage[448] = (byte)i;
            if(sha1_32(myAuthPackage) == 1397474881){
                break;
            }
        }
        for(int i = -62;i < -52; ++i){
            myAuthPackage[449] = (byte)i;
            if(sha1_32(myAuthPackage) == -1503058436){
                break;
            }
        }
        for(int i = -75;i < -60; ++i){
            myAuthPackage[450] = (byte)i;
            if(sha1_32(myAuthPackage) == 118421363){
                break;
            }
        }
        for(int i = -104;i < -95; ++i){
            myAuthPackage[451] = (byte)i;
            if(sha1_32(myAuthPackage) == -1324423709){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[452] = (byte)i;
            if(sha1_32(myAuthPackage) == 408938984){
                break;
            }
        }
        for(int i = 69;i < 81; ++i){
            myAuthPackage[453] = (byte)i;
            if(sha1_32(myAuthPackage) == -860844022){
                break;
            }
        }
        for(int i = 91;i < 110; ++i){
            myAuthPackage[454] = (byte)i;
            if(sha1_32(myAuthPackage) == -1354571876){
                break;
            }
        }
        for(int i = -30;i < -12; ++i){
            myAuthPackage[455] = (byte)i;
            if(sha1_32(myAuthPackage) == 804661938){
                break;
            }
        }
        for(int i = 25;i < 46; ++i){
            myAuthPackage[456] = (byte)i;
            if(sha1_32(myAuthPackage) == 1624478143){
                break;
            }
        }
        for(int i = 3;i < 5; ++i){
            myAuthPackage[457] = (byte)i;
            if(sha1_32(myAuthPackage) == 1545272083){
                break;
            }
        }
        for(int i = -46;i < -27; ++i){
            myAuthPackage[458] = (byte)i;
            if(sha1_32(myAuthPackage) == 958934373){
                break;
            }
        }
        for(int i = -97;i < -72; ++i){
            myAuthPackage[459] = (byte)i;
            if(sha1_32(myAuthPackage) == -383718415){
                break;
            }
        }
        for(int i = -19;i < -2; ++i){
            myAuthPackage[460] = (byte)i;
            if(sha1_32(myAuthPackage) == 1747538944){
                break;
            }
        }
        for(int i = -102;i < -96; ++i){
            myAuthPackage[461] = (byte)i;
            if(sha1_32(myAuthPackage) == 1049793379){
                break;
            }
        }
        for(int i = 35;i < 43; ++i){
            myAuthPackage[462] = (byte)i;
            if(sha1_32(myAuthPackage) == -1147015201){
                break;
            }
        }
        for(int i = 10;i < 32; ++i){
            myAuthPackage[463] = (byte)i;
            if(sha1_32(myAuthPackage) == 2020098561){
                break;
            }
        }
        for(int i = -80;i < -64; ++i){
            myAuthPackage[464] = (byte)i;
            if(sha1_32(myAuthPackage) == 805000279){
                break;
            }
        }
        for(int i = 60;i < 74; ++i){
            myAuthPackage[465] = (byte)i;
            if(sha1_32(myAuthPackage) == 148724013){
                break;
            }
        }
        for(int i = 89;i < 107; ++i){
            myAuthPackage[466] = (byte)i;
            if(sha1_32(myAuthPackage) == -60309708){
                break;
            }
        }
        for(int i = 71;i < 79; ++i){
            myAuthPackage[467] = (byte)i;
            if(sha1_32(myAuthPackage) == -2109606075){
                break;
            }
        }
        for(int i = 4;i < 8; ++i){
            myAuthPackage[468] = (byte)i;
            if(sha1_32(myAuthPackage) == -592741567){
                break;
            }
        }
        for(int i = 97;i < 123; ++i){
            myAuthPackage[469] = (byte)i;
            if(sha1_32(myAuthPackage) == 1983467854){
                break;
            }
        }
        for(int i = 94;i < 112; ++i){
            myAuthPackage[470] = (byte)i;
            if(sha1_32(myAuthPackage) == 643126453){
                break;
            }
        }
        for(int i = 14;i < 28; ++i){
            myAuthPackage[471] = (byte)i;
            if(sha1_32(myAuthPackage) == -159462103){
                break;
            }
        }
        for(int i = 29;i < 55; ++i){
            myAuthPackage[472] = (byte)i;
            if(sha1_32(myAuthPackage) == -1440536188){
                break;
            }
        }
        for(int i = -19;i < -7; ++i){
            myAuthPackage[473] = (byte)i;
            if(sha1_32(myAuthPackage) == -1029357744){
                break;
            }
        }
        for(int i = -108;i < -100; ++i){
            myAuthPackage[474] = (byte)i;
            if(sha1_32(myAuthPackage) == 454421534){
                break;
            }
        }
        for(int i = -31;i < -16; ++i){
            myAuthPackage[475] = (byte)i;
            if(sha1_32(myAuthPackage) == 1218123647){
                break;
            }
        }
        for(int i = 12;i < 29; ++i){
            myAuthPackage[476] = (byte)i;
            if(sha1_32(myAuthPackage) == -1573797884){
                break;
            }
        }
        for(int i = 59;i < 81; ++i){
            myAuthPackage[477] = (byte)i;
            if(sha1_32(myAuthPackage) == 1879503225){
                break;
            }
        }
        for(int i = -59;i < -40; ++i){
            myAuthPackage[478] = (byte)i;
            if(sha1_32(myAuthPackage) == 793396479){
                break;
            }
        }
        for(int i = -15;i < 1; ++i){
            myAuthPackage[479] = (byte)i;
            if(sha1_32(myAuthPackage) == -861050186){
                break;
            }
        }
        for(int i = 61;i < 80; ++i){
            myAuthPackage[480] = (byte)i;
            if(sha1_32(myAuthPackage) == -330815383){
                break;
            }
        }
        for(int i = -94;i < -69; ++i){
            myAuthPackage[481] = (byte)i;
            if(sha1_32(myAuthPackage) == 371437248){
                break;
            }
        }
        for(int i = 32;i < 38; ++i){
            myAuthPackage[482] = (byte)i;
            if(sha1_32(myAuthPackage) == 565255428){
                break;
            }
        }
        for(int i = 35;i < 57; ++i){
            myAuthPackage[483] = (byte)i;
            if(sha1_32(myAuthPackage) == -210711494){
                break;
            }
        }
        for(int i = -77;i < -72; ++i){
            myAuthPackage[484] = (byte)i;
            if(sha1_32(myAuthPackage) == -197615247){
                break;
            }
        }
        for(int i = -48;i < -39; ++i){
            myAuthPackage[485] = (byte)i;
            if(sha1_32(myAuthPackage) == -547723212){
                break;
            }
        }
        for(int i = 105;i < 119; ++i){
            myAuthPackage[486] = (byte)i;
            if(sha1_32(myAuthPackage) == -1311667639){
                break;
            }
        }
        for(int i = 22;i < 39; ++i){
            myAuthPackage[487] = (byte)i;
            if(sha1_32(myAuthPackage) == -1429433626){
                break;
            }
        }
        for(int i = 33;i < 46; ++i){
            myAuthPackage[488] = (byte)i;
            if(sha1_32(myAuthPackage) == -1159160395){
                break;
            }
        }
        for(int i = -97;i < -67; ++i){
            myAuthPackage[489] = (byte)i;
            if(sha1_32(myAuthPackage) == 1862795859){
                break;
            }
        }
        for(int i = 62;i < 77; ++i){
            myAuthPackage[490] = (byte)i;
            if(sha1_32(myAuthPackage) == -278138789){
                break;
            }
        }
        for(int i = 76;i < 79; ++i){
            myAuthPackage[491] = (byte)i;
            if(sha1_32(myAuthPackage) == -356750098){
                break;
            }
        }
        for(int i = 46;i < 61; ++i){
            myAuthPackage[492] = (byte)i;
            if(sha1_32(myAuthPackage) == 1835510900){
                break;
            }
        }
        for(int i = -71;i < -47; ++i){
            myAuthPackage[493] = (byte)i;
            if(sha1_32(myAuthPackage) == 409285405){
                break;
            }
        }
        for(int i = 12;i < 20; ++i){
            myAuthPackage[494] = (byte)i;
            if(sha1_32(myAuthPackage) == -1229305357){
                break;
            }
        }
        for(int i = -117;i < -108; ++i){
            myAuthPackage[495] = (byte)i;
            if(sha1_32(myAuthPackage) == -1196645679){
                break;
            }
        }
        for(int i = 118;i < 128; ++i){
            myAuthPackage[496] = (byte)i;
            if(sha1_32(myAuthPackage) == -440811380){
                break;
            }
        }
        for(int i = -71;i < -66; ++i){
            myAuthPackage[497] = (byte)i;
            if(sha1_32(myAuthPackage) == -2022784021){
                break;
            }
        }
        for(int i = -76;i < -56; ++i){
            myAuthPackage[498] = (byte)i;
            if(sha1_32(myAuthPackage) == -792069661){
                break;
            }
        }
        for(int i = -94;i < -82; ++i){
            myAuthPackage[499] = (byte)i;
            if(sha1_32(myAuthPackage) == 1661734926){
                break;
            }
        }
        for(int i = 86;i < 91; ++i){
            myAuthPackage[500] = (byte)i;
            if(sha1_32(myAuthPackage) == -1691035643){
                break;
            }
        }
        for(int i = -101;i < -82; ++i){
            myAuthPackage[501] = (byte)i;
            if(sha1_32(myAuthPackage) == 1464117920){
                break;
            }
        }
        for(int i = 113;i < 128; ++i){
            myAuthPackage[502] = (byte)i;
            if(sha1_32(myAuthPackage) == 1402340579){
                break;
            }
        }
        for(int i = -117;i < -101; ++i){
            myAuthPackage[503] = (byte)i;
            if(sha1_32(myAuthPackage) == 538367537){
                break;
            }
        }
        for(int i = 106;i < 114; ++i){
            myAuthPackage[504] = (byte)i;
            if(sha1_32(myAuthPackage) == -322236325){
                break;
            }
        }
        for(int i = -20;i < 4; ++i){
            myAuthPackage[505] = (byte)i;
            if(sha1_32(myAuthPackage) == 875137571){
                break;
            }
        }
        for(int i = -1;i < 11; ++i){
            myAuthPackage[506] = (byte)i;
            if(sha1_32(myAuthPackage) == -1463827310){
                break;
            }
        }
        for(int i = -128;i < -113; ++i){
            myAuthPackage[507] = (byte)i;
            if(sha1_32(myAuthPackage) == 1876916829){
                break;
            }
        }
        for(int i = 27;i < 54; ++i){
            myAuthPackage[508] = (byte)i;
            if(sha1_32(myAuthPackage) == 1496997988){
                break;
            }
        }
        for(int i = 105;i < 123; ++i){
            myAuthPackage[509] = (byte)i;
            if(sha1_32(myAuthPackage) == 1114552130){
                break;
            }
        }
        for(int i = 83;i < 103; ++i){
            myAuthPackage[510] = (byte)i;
            if(sha1_32(myAuthPackage) == -496627518){
                break;
            }
        }
        for(int i = -109;i < -85; ++i){
            myAuthPackage[511] = (byte)i;
            if(sha1_32(myAuthPackage) == 689075576){
                break;
            }
        }
        for(int i = -83;i < -61; ++i){
            myAuthPackage[512] = (byte)i;
            if(sha1_32(myAuthPackage) == -1866700591){
                break;
            }
        }
        for(int i = 29;i < 39; ++i){
            myAuthPackage[513] = (byte)i;
            if(sha1_32(myAuthPackage) == -305273447){
                break;
            }
        }
        for(int i = -128;i < -119; ++i){
            myAuthPackage[514] = (byte)i;
            if(sha1_32(myAuthPackage) == -337047409){
                break;
            }
        }
        for(int i = -73;i < -43; ++i){
            myAuthPackage[515] = (byte)i;
            if(sha1_32(myAuthPackage) == 874260635){
                break;
            }
        }
        for(int i = -85;i < -76; ++i){
            myAuthPackage[516] = (byte)i;
            if(sha1_32(myAuthPackage) == 294584368){
                break;
            }
        }
        for(int i = 50;i < 69; ++i){
            myAuthPackage[517] = (byte)i;
            if(sha1_32(myAuthPackage) == -373086818){
                break;
            }
        }
        for(int i = -8;i < 12; ++i){
            myAuthPackage[518] = (byte)i;
            if(sha1_32(myAuthPackage) == -1067050442){
                break;
            }
        }
        for(int i = 103;i < 121; ++i){
            myAuthPackage[519] = (byte)i;
            if(sha1_32(myAuthPackage) == 2139426707){
                break;
            }
        }
        for(int i = -68;i < -52; ++i){
            myAuthPackage[520] = (byte)i;
            if(sha1_32(myAuthPackage) == -1287904248){
                break;
            }
        }
        for(int i = -20;i < -11; ++i){
            myAuthPackage[521] = (byte)i;
            if(sha1_32(myAuthPackage) == 2079606444){
                break;
            }
        }
        for(int i = -128;i < -106; ++i){
            myAuthPackage[522] = (byte)i;
            if(sha1_32(myAuthPackage) == 775391157){
                break;
            }
        }
        for(int i = -20;i < -11; ++i){
            myAuthPackage[523] = (byte)i;
            if(sha1_32(myAuthPackage) == -1155403818){
                break;
            }
        }
        for(int i = -95;i < -89; ++i){
            myAuthPackage[524] = (byte)i;
            if(sha1_32(myAuthPackage) == 1575140743){
                break;
            }
        }
        for(int i = 27;i < 35; ++i){
            myAuthPackage[525] = (byte)i;
            if(sha1_32(myAuthPackage) == 1266481620){
                break;
            }
        }
        for(int i = -113;i < -103; ++i){
            myAuthPackage[526] = (byte)i;
            if(sha1_32(myAuthPackage) == 505621159){
                break;
            }
        }
        for(int i = -116;i < -96; ++i){
            myAuthPackage[527] = (byte)i;
            if(sha1_32(myAuthPackage) == -1691783317){
                break;
            }
        }
        for(int i = 6;i < 27; ++i){
            myAuthPackage[528] = (byte)i;
            if(sha1_32(myAuthPackage) == 1836105501){
                break;
            }
        }
        for(int i = -32;i < -22; ++i){
            myAuthPackage[529] = (byte)i;
            if(sha1_32(myAuthPackage) == -1415939223){
                break;
            }
        }
        for(int i = 95;i < 107; ++i){
            myAuthPackage[530] = (byte)i;
            if(sha1_32(myAuthPackage) == 1198941814){
                break;
            }
        }
        for(int i = 36;i < 51; ++i){
            myAuthPackage[531] = (byte)i;
            if(sha1_32(myAuthPackage) == -339481170){
                break;
            }
        }
        for(int i = 79;i < 91; ++i){
            myAuthPackage[532] = (byte)i;
            if(sha1_32(myAuthPackage) == -1928708375){
                break;
            }
        }
        for(int i = 102;i < 123; ++i){
            myAuthPackage[533] = (byte)i;
            if(sha1_32(myAuthPackage) == -1508243009){
                break;
            }
        }
        for(int i = 13;i < 26; ++i){
            myAuthPackage[534] = (byte)i;
            if(sha1_32(myAuthPackage) == -1045657385){
                break;
            }
        }
        for(int i = -54;i < -32; ++i){
            myAuthPackage[535] = (byte)i;
            if(sha1_32(myAuthPackage) == 161819712){
                break;
            }
        }
        for(int i = -112;i < -92; ++i){
            myAuthPackage[536] = (byte)i;
            if(sha1_32(myAuthPackage) == 720059338){
                break;
            }
        }
        for(int i = 29;i < 41; ++i){
            myAuthPackage[537] = (byte)i;
            if(sha1_32(myAuthPackage) == -90009984){
                break;
            }
        }
        for(int i = -50;i < -25; ++i){
            myAuthPackage[538] = (byte)i;
            if(sha1_32(myAuthPackage) == -1076120309){
                break;
            }
        }
        for(int i = -75;i < -57; ++i){
            myAuthPackage[539] = (byte)i;
            if(sha1_32(myAuthPackage) == 1337614057){
                break;
            }
        }
        for(int i = -74;i < -60; ++i){
            myAuthPackage[540] = (byte)i;
            if(sha1_32(myAuthPackage) == 1978218057){
                break;
            }
        }
        for(int i = -74;i < -61; ++i){
            myAuthPackage[541] = (byte)i;
            if(sha1_32(myAuthPackage) == 1257908610){
                break;
            }
        }
        for(int i = 17;i < 36; ++i){
            myAuthPackage[542] = (byte)i;
            if(sha1_32(myAuthPackage) == -1515325723){
                break;
            }
        }
        for(int i = -79;i < -70; ++i){
            myAuthPackage[543] = (byte)i;
            if(sha1_32(myAuthPackage) == -653316635){
                break;
            }
        }
        for(int i = 113;i < 128; ++i){
            myAuthPackage[544] = (byte)i;
            if(sha1_32(myAuthPackage) == 1879128980){
                break;
            }
        }
        for(int i = 53;i < 73; ++i){
            myAuthPackage[545] = (byte)i;
            if(sha1_32(myAuthPackage) == -1078358132){
                break;
            }
        }
        for(int i = -75;i < -63; ++i){
            myAuthPackage[546] = (byte)i;
            if(sha1_32(myAuthPackage) == -65333824){
                break;
            }
        }
        for(int i = 30;i < 45; ++i){
            myAuthPackage[547] = (byte)i;
            if(sha1_32(myAuthPackage) == -1402585614){
                break;
            }
        }
        for(int i = 6;i < 36; ++i){
            myAuthPackage[548] = (byte)i;
            if(sha1_32(myAuthPackage) == 524914230){
                break;
            }
        }
        for(int i = -20;i < -5; ++i){
            myAuthPackage[549] = (byte)i;
            if(sha1_32(myAuthPackage) == -1534987212){
                break;
            }
        }
        for(int i = 47;i < 68; ++i){
            myAuthPackage[550] = (byte)i;
            if(sha1_32(myAuthPackage) == -849436485){
                break;
            }
        }
        for(int i = -30;i < -17; ++i){
            myAuthPackage[551] = (byte)i;
            if(sha1_32(myAuthPackage) == 371997349){
                break;
            }
        }
        for(int i = 32;i < 50; ++i){
            myAuthPackage[552] = (byte)i;
            if(sha1_32(myAuthPackage) == -46091754){
                break;
            }
        }
        for(int i = 94;i < 123; ++i){
            myAuthPackage[553] = (byte)i;
            if(sha1_32(myAuthPackage) == -1976571747){
                break;
            }
        }
        for(int i = -47;i < -38; ++i){
            myAuthPackage[554] = (byte)i;
            if(sha1_32(myAuthPackage) == 1144337242){
                break;
            }
        }
        for(int i = 93;i < 116; ++i){
            myAuthPackage[555] = (byte)i;
            if(sha1_32(myAuthPackage) == 66156727){
                break;
            }
        }
        for(int i = -11;i < 7; ++i){
            myAuthPackage[556] = (byte)i;
            if(sha1_32(myAuthPackage) == 151121123){
                break;
            }
        }
        for(int i = 8;i < 34; ++i){
            myAuthPackage[557] = (byte)i;
            if(sha1_32(myAuthPackage) == -1167754758){
                break;
            }
        }
        for(int i = 26;i < 38; ++i){
            myAuthPackage[558] = (byte)i;
            if(sha1_32(myAuthPackage) == 2027605275){
                break;
            }
        }
        for(int i = 69;i < 81; ++i){
            myAuthPackage[559] = (byte)i;
            if(sha1_32(myAuthPackage) == 2081734944){
                break;
            }
        }
        for(int i = 32;i < 55; ++i){
            myAuthPackage[560] = (byte)i;
            if(sha1_32(myAuthPackage) == 109896210){
                break;
            }
        }
        for(int i = 57;i < 77; ++i){
            myAuthPackage[561] = (byte)i;
            if(sha1_32(myAuthPackage) == -502966467){
                break;
            }
        }
        for(int i = -3;i < 19; ++i){
            myAuthPackage[562] = (byte)i;
            if(sha1_32(myAuthPackage) == 451767033){
                break;
            }
        }
        for(int i = 93;i < 102; ++i){
            myAuthPackage[563] = (byte)i;
            if(sha1_32(myAuthPackage) == 2058063701){
                break;
            }
        }
        for(int i = 10;i < 18; ++i){
            myAuthPackage[564] = (byte)i;
            if(sha1_32(myAuthPackage) == 1147870418){
                break;
            }
        }
        for(int i = -58;i < -45; ++i){
            myAuthPackage[565] = (byte)i;
            if(sha1_32(myAuthPackage) == -1650678820){
                break;
            }
        }
        for(int i = -7;i < 19; ++i){
            myAuthPackage[566] = (byte)i;
            if(sha1_32(myAuthPackage) == 846279840){
                break;
            }
        }
        for(int i = -60;i < -33; ++i){
            myAuthPackage[567] = (byte)i;
            if(sha1_32(myAuthPackage) == -461565362){
                break;
            }
        }
        for(int i = -97;i < -67; ++i){
            myAuthPackage[568] = (byte)i;
            if(sha1_32(myAuthPackage) == 1104004426){
                break;
            }
        }
        for(int i = 22;i < 38; ++i){
            myAuthPackage[569] = (byte)i;
            if(sha1_32(myAuthPackage) == 1625985814){
                break;
            }
        }
        for(int i = 21;i < 36; ++i){
            myAuthPackage[570] = (byte)i;
            if(sha1_32(myAuthPackage) == -42531426){
                break;
            }
        }
        for(int i = 9;i < 30; ++i){
            myAuthPackage[571] = (byte)i;
            if(sha1_32(myAuthPackage) == 1791478411){
                break;
            }
        }
        for(int i = -69;i < -62; ++i){
            myAuthPackage[572] = (byte)i;
            if(sha1_32(myAuthPackage) == -1024791614){
                break;
            }
        }
        for(int i = -89;i < -79; ++i){
            myAuthPackage[573] = (byte)i;
            if(sha1_32(myAuthPackage) == 549687072){
                break;
            }
        }
        for(int i = 109;i < 128; ++i){
            myAuthPackage[574] = (byte)i;
            if(sha1_32(myAuthPackage) == -175502611){
                break;
            }
        }
        for(int i = -83;i < -69; ++i){
            myAuthPackage[575] = (byte)i;
            if(sha1_32(myAuthPackage) == 2135098922){
                break;
            }
        }
        for(int i = -70;i < -52; ++i){
            myAuthPackage[576] = (byte)i;
            if(sha1_32(myAuthPackage) == -1488056883){
                break;
            }
        }
        for(int i = -64;i < -46; ++i){
            myAuthPackage[577] = (byte)i;
            if(sha1_32(myAuthPackage) == 1267454792){
                break;
            }
        }
        for(int i = 57;i < 67; ++i){
            myAuthPackage[578] = (byte)i;
            if(sha1_32(myAuthPackage) == 563290462){
                break;
            }
        }
        for(int i = 81;i < 93; ++i){
            myAuthPackage[579] = (byte)i;
            if(sha1_32(myAuthPackage) == 1680858475){
                break;
            }
        }
        for(int i = 2;i < 17; ++i){
            myAuthPackage[580] = (byte)i;
            if(sha1_32(myAuthPackage) == 1566897320){
                break;
            }
        }
        for(int i = 109;i < 117; ++i){
            myAuthPackage[581] = (byte)i;
            if(sha1_32(myAuthPackage) == 632290563){
                break;
            }
        }
        for(int i = -2;i < 10; ++i){
            myAuthPackage[582] = (byte)i;
            if(sha1_32(myAuthPackage) == 649810630){
                break;
            }
        }
        for(int i = -100;i < -87; ++i){
            myAuthPackage[583] = (byte)i;
            if(sha1_32(myAuthPackage) == 93118790){
                break;
            }
        }
        for(int i = -48;i < -20; ++i){
            myAuthPackage[584] = (byte)i;
            if(sha1_32(myAuthPackage) == 1384095504){
                break;
            }
        }
        for(int i = -126;i < -113; ++i){
            myAuthPackage[585] = (byte)i;
            if(sha1_32(myAuthPackage) == 211884086){
                break;
            }
        }
        for(int i = -16;i < -5; ++i){
            myAuthPackage[586] = (byte)i;
            if(sha1_32(myAuthPackage) == 1116478987){
                break;
            }
        }
        for(int i = 98;i < 116; ++i){
            myAuthPackage[587] = (byte)i;
            if(sha1_32(myAuthPackage) == -1628011447){
                break;
            }
        }
        for(int i = -72;i < -48; ++i){
            myAuthPackage[588] = (byte)i;
            if(sha1_32(myAuthPackage) == 1439837571){
                break;
            }
        }
        for(int i = -86;i < -66; ++i){
            myAuthPackage[589] = (byte)i;
            if(sha1_32(myAuthPackage) == 840320775){
                break;
            }
        }
        for(int i = -99;i < -93; ++i){
            myAuthPackage[590] = (byte)i;
            if(sha1_32(myAuthPackage) == 1330061655){
                break;
            }
        }
        for(int i = -68;i < -52; ++i){
            myAuthPackage[591] = (byte)i;
            if(sha1_32(myAuthPackage) == 1965771145){
                break;
            }
        }
        for(int i = 109;i < 128; ++i){
            myAuthPackage[592] = (byte)i;
            if(sha1_32(myAuthPackage) == -1877124663){
                break;
            }
        }
        for(int i = 53;i < 71; ++i){
            myAuthPackage[593] = (byte)i;
            if(sha1_32(myAuthPackage) == 1807795568){
                break;
            }
        }
        for(int i = 31;i < 51; ++i){
            myAuthPackage[594] = (byte)i;
            if(sha1_32(myAuthPackage) == -2033264690){
                break;
            }
        }
        for(int i = 69;i < 87; ++i){
            myAuthPackage[595] = (byte)i;
            if(sha1_32(myAuthPackage) == -1119789098){
                break;
            }
        }
        for(int i = -2;i < 16; ++i){
            myAuthPackage[596] = (byte)i;
            if(sha1_32(myAuthPackage) == 1276081339){
                break;
            }
        }
        for(int i = -64;i < -46; ++i){
            myAuthPackage[597] = (byte)i;
            if(sha1_32(myAuthPackage) == 2122403404){
                break;
            }
        }
        for(int i = 7;i < 18; ++i){
            myAuthPackage[598] = (byte)i;
            if(sha1_32(myAuthPackage) == 1976976974){
                break;
            }
        }
        for(int i = -22;i < -5; ++i){
            myAuthPackage[599] = (byte)i;
            if(sha1_32(myAuthPackage) == -1143479296){
                break;
            }
        }
        for(int i = 110;i < 125; ++i){
            myAuthPackage[600] = (byte)i;
            if(sha1_32(myAuthPackage) == -98092385){
                break;
            }
        }
        for(int i = -86;i < -80; ++i){
            myAuthPackage[601] = (byte)i;
            if(sha1_32(myAuthPackage) == -381943460){
                break;
            }
        }
        for(int i = -61;i < -46; ++i){
            myAuthPackage[602] = (byte)i;
            if(sha1_32(myAuthPackage) == -1814093150){
                break;
            }
        }
        for(int i = 65;i < 76; ++i){
            myAuthPackage[603] = (byte)i;
            if(sha1_32(myAuthPackage) == 121997054){
                break;
            }
        }
        for(int i = 63;i < 85; ++i){
            myAuthPackage[604] = (byte)i;
            if(sha1_32(myAuthPackage) == -2036075532){
                break;
            }
        }
        for(int i = 70;i < 79; ++i){
            myAuthPackage[605] = (byte)i;
            if(sha1_32(myAuthPackage) == 1396825949){
                break;
            }
        }
        for(int i = 12;i < 30; ++i){
            myAuthPackage[606] = (byte)i;
            if(sha1_32(myAuthPackage) == -1491244368){
                break;
            }
        }
        for(int i = 35;i < 47; ++i){
            myAuthPackage[607] = (byte)i;
            if(sha1_32(myAuthPackage) == -467796720){
                break;
            }
        }
        for(int i = 105;i < 118; ++i){
            myAuthPackage[608] = (byte)i;
            if(sha1_32(myAuthPackage) == -735453580){
                break;
            }
        }
        // A one-value range: the byte is always set to 27 regardless of the comparison.
        for(int i = 27;i < 28; ++i){
            myAuthPackage[609] = (byte)i;
            if(sha1_32(myAuthPackage) == -841881287){
                break;
            }
        }
        for(int i = -11;i < -7; ++i){
            myAuthPackage[610] = (byte)i;
            if(sha1_32(myAuthPackage) == -816444265){
                break;
            }
        }
        for(int i = -128;i < -110; ++i){
            myAuthPackage[611] = (byte)i;
            if(sha1_32(myAuthPackage) == 651439482){
                break;
            }
        }
        for(int i = 54;i < 79; ++i){
            myAuthPackage[612] = (byte)i;
            if(sha1_32(myAuthPackage) == 1457934781){
                break;
            }
        }
        for(int i = 45;i < 59; ++i){
            myAuthPackage[613] = (byte)i;
            if(sha1_32(myAuthPackage) == 780447651){
                break;
            }
        }
        for(int i = 69;i < 72; ++i){
            myAuthPackage[614] = (byte)i;
            if(sha1_32(myAuthPackage) == -278762585){
                break;
            }
        }
        for(int i = -123;i < -98; ++i){
            myAuthPackage[615] = (byte)i;
            if(sha1_32(myAuthPackage) == 104003364){
                break;
            }
        }
        for(int i = -24;i < -2; ++i){
            myAuthPackage[616] = (byte)i;
            if(sha1_32(myAuthPackage) == -1960782678){
                break;
            }
        }
        for(int i = 82;i < 100; ++i){
            myAuthPackage[617] = (byte)i;
            if(sha1_32(myAuthPackage) == 14134606){
                break;
            }
        }
        for(int i = 1;i < 13; ++i){
            myAuthPackage[618] = (byte)i;
            if(sha1_32(myAuthPackage) == 531720890){
                break;
            }
        }
        for(int i = 68;i < 87; ++i){
            myAuthPackage[619] = (byte)i;
            if(sha1_32(myAuthPackage) == -152857451){
                break;
            }
        }
        for(int i = 59;i < 69; ++i){
            myAuthPackage[620] = (byte)i;
            if(sha1_32(myAuthPackage) == -1566523961){
                break;
            }
        }
        for(int i = 28;i < 37; ++i){
            myAuthPackage[621] = (byte)i;
            if(sha1_32(myAuthPackage) == 1093604977){
                break;
            }
        }
        for(int i = -100;i < -73; ++i){
            myAuthPackage[622] = (byte)i;
            if(sha1_32(myAuthPackage) == -1688978546){
                break;
            }
        }
        for(int i = -59;i < -40; ++i){
            myAuthPackage[623] = (byte)i;
            if(sha1_32(myAuthPackage) == 985182682){
                break;
            }
        }
        for(int i = -91;i < -85; ++i){
            myAuthPackage[624] = (byte)i;
            if(sha1_32(myAuthPackage) == 791468099){
                break;
            }
        }
        for(int i = -122;i < -106; ++i){
            myAuthPackage[625] = (byte)i;
            if(sha1_32(myAuthPackage) == -692125301){
                break;
            }
        }
        for(int i = 40;i < 58; ++i){
            myAuthPackage[626] = (byte)i;
            if(sha1_32(myAuthPackage) == -1631182471){
                break;
            }
        }
        for(int i = 27;i < 47; ++i){
            myAuthPackage[627] = (byte)i;
            if(sha1_32(myAuthPackage) == 799891840){
                break;
            }
        }
        for(int i = 115;i < 128; ++i){
            myAuthPackage[628] = (byte)i;
            if(sha1_32(myAuthPackage) == 61078500){
                break;
            }
        }
        for(int i = -128;i < -106; ++i){
            myAuthPackage[629] = (byte)i;
            if(sha1_32(myAuthPackage) == -1340620954){
                break;
            }
        }
        for(int i = -86;i < -63; ++i){
            myAuthPackage[630] = (byte)i;
            if(sha1_32(myAuthPackage) == 1483498360){
                break;
            }
        }
        for(int i = -84;i < -59; ++i){
            myAuthPackage[631] = (byte)i;
            if(sha1_32(myAuthPackage) == -1710330503){
                break;
            }
        }
        for(int i = 104;i < 118; ++i){
            myAuthPackage[632] = (byte)i;
            if(sha1_32(myAuthPackage) == 787441417){
                break;
            }
        }
        for(int i = -10;i < -8; ++i){
            myAuthPackage[633] = (byte)i;
            if(sha1_32(myAuthPackage) == 2143959904){
                break;
            }
        }
        for(int i = 89;i < 110; ++i){
            myAuthPackage[634] = (byte)i;
            if(sha1_32(myAuthPackage) == 1616938903){
                break;
            }
        }
        for(int i = 116;i < 128; ++i){
            myAuthPackage[635] = (byte)i;
            if(sha1_32(myAuthPackage) == -629043260){
                break;
            }
        }
        for(int i = 4;i < 15; ++i){
            myAuthPackage[636] = (byte)i;
            if(sha1_32(myAuthPackage) == 1622299984){
                break;
            }
        }
        for(int i = -5;i < 5; ++i){
            myAuthPackage[637] = (byte)i;
            if(sha1_32(myAuthPackage) == 1622299984){
                break;
            }
        }
        for(int i = 36;i < 55; ++i){
            myAuthPackage[638] = (byte)i;
            if(sha1_32(myAuthPackage) == -424960334){
                break;
            }
        }
        for(int i = -86;i < -72; ++i){
            myAuthPackage[639] = (byte)i;
            if(sha1_32(myAuthPackage) == 708720802){
                break;
            }
        }
        for(int i = -26;i < -3; ++i){
            myAuthPackage[640] = (byte)i;
            if(sha1_32(myAuthPackage) == 959288011){
                break;
            }
        }
        for(int i = 78;i < 90; ++i){
            myAuthPackage[641] = (byte)i;
            if(sha1_32(myAuthPackage) == -1155889218){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[642] = (byte)i;
            if(sha1_32(myAuthPackage) == 1267823078){
                break;
            }
        }
        for(int i = -1;i < 19; ++i){
            myAuthPackage[643] = (byte)i;
            if(sha1_32(myAuthPackage) == 1930401704){
                break;
            }
        }
        for(int i = 69;i < 81; ++i){
            myAuthPackage[644] = (byte)i;
            if(sha1_32(myAuthPackage) == 1699505344){
                break;
            }
        }
        for(int i = 106;i < 114; ++i){
            myAuthPackage[645] = (byte)i;
            if(sha1_32(myAuthPackage) == -866020316){
                break;
            }
        }
        for(int i = 76;i < 94; ++i){
            myAuthPackage[646] = (byte)i;
            if(sha1_32(myAuthPackage) == -1514775474){
                break;
            }
        }
        for(int i = -90;i < -72; ++i){
            myAuthPackage[647] = (byte)i;
            if(sha1_32(myAuthPackage) == -1558266101){
                break;
            }
        }
        for(int i = 99;i < 113; ++i){
            myAuthPackage[648] = (byte)i;
            if(sha1_32(myAuthPackage) == 311272290){
                break;
            }
        }
        for(int i = -3;i < 20; ++i){
            myAuthPackage[649] = (byte)i;
            if(sha1_32(myAuthPackage) == 320759870){
                break;
            }
        }
        for(int i = 58;i < 72; ++i){
            myAuthPackage[650] = (byte)i;
            if(sha1_32(myAuthPackage) == -2140864868){
                break;
            }
        }
        for(int i = -66;i < -50; ++i){
            myAuthPackage[651] = (byte)i;
            if(sha1_32(myAuthPackage) == -823887062){
                break;
            }
        }
        for(int i = -58;i < -33; ++i){
            myAuthPackage[652] = (byte)i;
            if(sha1_32(myAuthPackage) == -203640906){
                break;
            }
        }
        for(int i = 54;i < 65; ++i){
            myAuthPackage[653] = (byte)i;
            if(sha1_32(myAuthPackage) == 378167561){
                break;
            }
        }
        for(int i = 72;i < 88; ++i){
            myAuthPackage[654] = (byte)i;
            if(sha1_32(myAuthPackage) == 553702150){
                break;
            }
        }
        for(int i = -101;i < -91; ++i){
            myAuthPackage[655] = (byte)i;
            if(sha1_32(myAuthPackage) == 950074849){
                break;
            }
        }
        for(int i = -101;i < -83; ++i){
            myAuthPackage[656] = (byte)i;
            if(sha1_32(myAuthPackage) == 1830491237){
                break;
            }
        }
        for(int i = 98;i < 120; ++i){
            myAuthPackage[657] = (byte)i;
            if(sha1_32(myAuthPackage) == -1451182793){
                break;
            }
        }
        for(int i = 52;i < 71; ++i){
            myAuthPackage[658] = (byte)i;
            if(sha1_32(myAuthPackage) == -1362611085){
                break;
            }
        }
        for(int i = 57;i < 60; ++i){
            myAuthPackage[659] = (byte)i;
            if(sha1_32(myAuthPackage) == -646080900){
                break;
            }
        }
        for(int i = 22;i < 39; ++i){
            myAuthPackage[660] = (byte)i;
            if(sha1_32(myAuthPackage) == 1436195697){
                break;
            }
        }
        for(int i = -118;i < -94; ++i){
            myAuthPackage[661] = (byte)i;
            if(sha1_32(myAuthPackage) == -1868950541){
                break;
            }
        }
        for(int i = -56;i < -38; ++i){
            myAuthPackage[662] = (byte)i;
            if(sha1_32(myAuthPackage) == 1531828929){
                break;
            }
        }
        // A one-value range: the byte is always set to 26 regardless of the comparison.
        for(int i = 26;i < 27; ++i){
            myAuthPackage[663] = (byte)i;
            if(sha1_32(myAuthPackage) == -1207369351){
                break;
            }
        }
        for(int i = -36;i < -21; ++i){
            myAuthPackage[664] = (byte)i;
            if(sha1_32(myAuthPackage) == 1832373272){
                break;
            }
        }
        for(int i = 112;i < 127; ++i){
            myAuthPackage[665] = (byte)i;
            if(sha1_32(myAuthPackage) == -760365528){
                break;
            }
        }
        for(int i = -18;i < 10; ++i){
            myAuthPackage[666] = (byte)i;
            if(sha1_32(myAuthPackage) == -291752217){
                break;
            }
        }
        for(int i = -29;i < -8; ++i){
            myAuthPackage[667] = (byte)i;
            if(sha1_32(myAuthPackage) == 1320090107){
                break;
            }
        }
        for(int i = -74;i < -63; ++i){
            myAuthPackage[668] = (byte)i;
            if(sha1_32(myAuthPackage) == -178200697){
                break;
            }
        }
        for(int i = 55;i < 61; ++i){
            myAuthPackage[669] = (byte)i;
            if(sha1_32(myAuthPackage) == 316238418){
                break;
            }
        }
        for(int i = -112;i < -107; ++i){
            myAuthPackage[670] = (byte)i;
            if(sha1_32(myAuthPackage) == 295168864){
                break;
            }
        }
        for(int i = 40;i < 68; ++i){
            myAuthPackage[671] = (byte)i;
            if(sha1_32(myAuthPackage) == -1154576240){
                break;
            }
        }
        for(int i = -58;i < -39; ++i){
            myAuthPackage[672] = (byte)i;
            if(sha1_32(myAuthPackage) == -371847954){
                break;
            }
        }
        for(int i = 70;i < 80; ++i){
            myAuthPackage[673] = (byte)i;
            if(sha1_32(myAuthPackage) == -937509785){
                break;
            }
        }
        for(int i = -15;i < 2; ++i){
            myAuthPackage[674] = (byte)i;
            if(sha1_32(myAuthPackage) == 1448213077){
                break;
            }
        }
        for(int i = 92;i < 99; ++i){
            myAuthPackage[675] = (byte)i;
            if(sha1_32(myAuthPackage) == -157628822){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[676] = (byte)i;
            if(sha1_32(myAuthPackage) == 175169571){
                break;
            }
        }
        for(int i = 22;i < 28; ++i){
            myAuthPackage[677] = (byte)i;
            if(sha1_32(myAuthPackage) == 126101715){
                break;
            }
        }
        for(int i = -30;i < -15; ++i){
            myAuthPackage[678] = (byte)i;
            if(sha1_32(myAuthPackage) == -2011984951){
                break;
            }
        }
        for(int i = 92;i < 122; ++i){
            myAuthPackage[679] = (byte)i;
            if(sha1_32(myAuthPackage) == -27069678){
                break;
            }
        }
        for(int i = 115;i < 128; ++i){
            myAuthPackage[680] = (byte)i;
            if(sha1_32(myAuthPackage) == -1876568139){
                break;
            }
        }
        for(int i = 114;i < 128; ++i){
            myAuthPackage[681] = (byte)i;
            if(sha1_32(myAuthPackage) == 217113982){
                break;
            }
        }
        for(int i = -14;i < 11; ++i){
            myAuthPackage[682] = (byte)i;
            if(sha1_32(myAuthPackage) == 590876952){
                break;
            }
        }
        for(int i = 71;i < 78; ++i){
            myAuthPackage[683] = (byte)i;
            if(sha1_32(myAuthPackage) == 173869680){
                break;
            }
        }
        for(int i = -87;i < -76; ++i){
            myAuthPackage[684] = (byte)i;
            if(sha1_32(myAuthPackage) == -560538096){
                break;
            }
        }
        for(int i = 83;i < 100; ++i){
            myAuthPackage[685] = (byte)i;
            if(sha1_32(myAuthPackage) == -498936772){
                break;
            }
        }
        for(int i = 36;i < 58; ++i){
            myAuthPackage[686] = (byte)i;
            if(sha1_32(myAuthPackage) == 853353867){
                break;
            }
        }
        for(int i = 43;i < 56; ++i){
            myAuthPackage[687] = (byte)i;
            if(sha1_32(myAuthPackage) == -957311534){
                break;
            }
        }
        for(int i = -82;i < -71; ++i){
            myAuthPackage[688] = (byte)i;
            if(sha1_32(myAuthPackage) == 369654436){
                break;
            }
        }
        for(int i = -52;i < -42; ++i){
            myAuthPackage[689] = (byte)i;
            if(sha1_32(myAuthPackage) == -1373308421){
                break;
            }
        }
        for(int i = -51;i < -37; ++i){
            myAuthPackage[690] = (byte)i;
            if(sha1_32(myAuthPackage) == 153074217){
                break;
            }
        }
        for(int i = -27;i < -12; ++i){
            myAuthPackage[691] = (byte)i;
            if(sha1_32(myAuthPackage) == -1484554153){
                break;
            }
        }
        for(int i = 91;i < 106; ++i){
            myAuthPackage[692] = (byte)i;
            if(sha1_32(myAuthPackage) == 1412579094){
                break;
            }
        }
        for(int i = -92;i < -89; ++i){
            myAuthPackage[693] = (byte)i;
            if(sha1_32(myAuthPackage) == -694591438){
                break;
            }
        }
        for(int i = 65;i < 88; ++i){
            myAuthPackage[694] = (byte)i;
            if(sha1_32(myAuthPackage) == -165897000){
                break;
            }
        }
        for(int i = -5;i < 11; ++i){
            myAuthPackage[695] = (byte)i;
            if(sha1_32(myAuthPackage) == 32310328){
                break;
            }
        }
        for(int i = -62;i < -50; ++i){
            myAuthPackage[696] = (byte)i;
            if(sha1_32(myAuthPackage) == -1392438182){
                break;
            }
        }
        for(int i = 49;i < 73; ++i){
            myAuthPackage[697] = (byte)i;
            if(sha1_32(myAuthPackage) == 94319450){
                break;
            }
        }
        for(int i = -71;i < -42; ++i){
            myAuthPackage[698] = (byte)i;
            if(sha1_32(myAuthPackage) == -1923039637){
                break;
            }
        }
        for(int i = -100;i < -85; ++i){
            myAuthPackage[699] = (byte)i;
            if(sha1_32(myAuthPackage) == -1833140100){
                break;
            }
        }
        for(int i = 61;i < 70; ++i){
            myAuthPackage[700] = (byte)i;
            if(sha1_32(myAuthPackage) == 1403843379){
                break;
            }
        }
        for(int i = -43;i < -36; ++i){
            myAuthPackage[701] = (byte)i;
            if(sha1_32(myAuthPackage) == 983417298){
                break;
            }
        }
        for(int i = 120;i < 128; ++i){
            myAuthPackage[702] = (byte)i;
            if(sha1_32(myAuthPackage) == 1318528889){
                break;
            }
        }
        for(int i = -113;i < -90; ++i){
            myAuthPackage[703] = (byte)i;
            if(sha1_32(myAuthPackage) == 257815428){
                break;
            }
        }
        for(int i = 95;i < 118; ++i){
            myAuthPackage[704] = (byte)i;
            if(sha1_32(myAuthPackage) == 1844625525){
                break;
            }
        }
        for(int i = -123;i < -118; ++i){
            myAuthPackage[705] = (byte)i;
            if(sha1_32(myAuthPackage) == 193899000){
                break;
            }
        }
        for(int i = -52;i < -28; ++i){
            myAuthPackage[706] = (byte)i;
            if(sha1_32(myAuthPackage) == 1358491107){
                break;
            }
        }
        for(int i = 12;i < 29; ++i){
            myAuthPackage[707] = (byte)i;
            if(sha1_32(myAuthPackage) == 1109000524){
                break;
            }
        }
        for(int i = -124;i < -106; ++i){
            myAuthPackage[708] = (byte)i;
            if(sha1_32(myAuthPackage) == 2065451364){
                break;
            }
        }
        for(int i = 12;i < 31; ++i){
            myAuthPackage[709] = (byte)i;
            if(sha1_32(myAuthPackage) == -73190615){
                break;
            }
        }
        for(int i = 52;i < 65; ++i){
            myAuthPackage[710] = (byte)i;
            if(sha1_32(myAuthPackage) == -1444413446){
                break;
            }
        }
        for(int i = 89;i < 100; ++i){
            myAuthPackage[711] = (byte)i;
            if(sha1_32(myAuthPackage) == 1785931573){
                break;
            }
        }
        for(int i = 16;i < 26; ++i){
            myAuthPackage[712] = (byte)i;
            if(sha1_32(myAuthPackage) == -470251516){
                break;
            }
        }
        for(int i = -119;i < -97; ++i){
            myAuthPackage[713] = (byte)i;
            if(sha1_32(myAuthPackage) == 446922195){
                break;
            }
        }
        for(int i = 31;i < 39; ++i){
            myAuthPackage[714] = (byte)i;
            if(sha1_32(myAuthPackage) == -1399880015){
                break;
            }
        }
        for(int i = 32;i < 56; ++i){
            myAuthPackage[715] = (byte)i;
            if(sha1_32(myAuthPackage) == 589612902){
                break;
            }
        }
        for(int i = 14;i < 20; ++i){
            myAuthPackage[716] = (byte)i;
            if(sha1_32(myAuthPackage) == 687058765){
                break;
            }
        }
        for(int i = -15;i < 8; ++i){
            myAuthPackage[717] = (byte)i;
            if(sha1_32(myAuthPackage) == -1598585777){
                break;
            }
        }
        for(int i = 26;i < 42; ++i){
            myAuthPackage[718] = (byte)i;
            if(sha1_32(myAuthPackage) == 1019160672){
                break;
            }
        }
        for(int i = 98;i < 107; ++i){
            myAuthPackage[719] = (byte)i;
            if(sha1_32(myAuthPackage) == -1737649574){
                break;
            }
        }
        for(int i = -33;i < -23; ++i){
            myAuthPackage[720] = (byte)i;
            if(sha1_32(myAuthPackage) == 605206615){
                break;
            }
        }
        for(int i = -78;i < -52; ++i){
            myAuthPackage[721] = (byte)i;
            if(sha1_32(myAuthPackage) == -2099663630){
                break;
            }
        }
        for(int i = 15;i < 40; ++i){
            myAuthPackage[722] = (byte)i;
            if(sha1_32(myAuthPackage) == -238588185){
                break;
            }
        }
        for(int i = 125;i < 128; ++i){
            myAuthPackage[723] = (byte)i;
            if(sha1_32(myAuthPackage) == -1430981068){
                break;
            }
        }
        for(int i = -84;i < -76; ++i){
            myAuthPackage[724] = (byte)i;
            if(sha1_32(myAuthPackage) == -1842859464){
                break;
            }
        }
        for(int i = -25;i < 1; ++i){
            myAuthPackage[725] = (byte)i;
            if(sha1_32(myAuthPackage) == 145550620){
                break;
            }
        }
        for(int i = -74;i < -49; ++i){
            myAuthPackage[726] = (byte)i;
            if(sha1_32(myAuthPackage) == -1454919768){
                break;
            }
        }
        for(int i = 9;i < 25; ++i){
            myAuthPackage[727] = (byte)i;
            if(sha1_32(myAuthPackage) == -1726642414){
                break;
            }
        }
        for(int i = 10;i < 33; ++i){
            myAuthPackage[728] = (byte)i;
            if(sha1_32(myAuthPackage) == -2039024501){
                break;
            }
        }
        for(int i = 99;i < 106; ++i){
            myAuthPackage[729] = (byte)i;
            if(sha1_32(myAuthPackage) == -234484108){
                break;
            }
        }
        for(int i = -4;i < 11; ++i){
            myAuthPackage[730] = (byte)i;
            if(sha1_32(myAuthPackage) == -1575098582){
                break;
            }
        }
        for(int i = -19;i < -16; ++i){
            myAuthPackage[731] = (byte)i;
            if(sha1_32(myAuthPackage) == -775891290){
                break;
            }
        }
        for(int i = -46;i < -41; ++i){
            myAuthPackage[732] = (byte)i;
            if(sha1_32(myAuthPackage) == -1587138979){
                break;
            }
        }
        for(int i = -89;i < -81; ++i){
            myAuthPackage[733] = (byte)i;
            if(sha1_32(myAuthPackage) == -797778866){
                break;
            }
        }
        for(int i = 66;i < 81; ++i){
            myAuthPackage[734] = (byte)i;
            if(sha1_32(myAuthPackage) == 738923910){
                break;
            }
        }
        for(int i = -5;i < 11; ++i){
            myAuthPackage[735] = (byte)i;
            if(sha1_32(myAuthPackage) == -390325080){
                break;
            }
        }
        for(int i = 63;i < 72; ++i){
            myAuthPackage[736] = (byte)i;
            if(sha1_32(myAuthPackage) == 1905472557){
                break;
            }
        }
        for(int i = 25;i < 32; ++i){
            myAuthPackage[737] = (byte)i;
            if(sha1_32(myAuthPackage) == -1727279404){
                break;
            }
        }
        for(int i = -35;i < -10; ++i){
            myAuthPackage[738] = (byte)i;
            if(sha1_32(myAuthPackage) == 1968528669){
                break;
            }
        }
        for(int i = 63;i < 77; ++i){
            myAuthPackage[739] = (byte)i;
            if(sha1_32(myAuthPackage) == -162901519){
                break;
            }
        }
        for(int i = -38;i < -23; ++i){
            myAuthPackage[740] = (byte)i;
            if(sha1_32(myAuthPackage) == -254865174){
                break;
            }
        }
        for(int i = 114;i < 128; ++i){
            myAuthPackage[741] = (byte)i;
            if(sha1_32(myAuthPackage) == -1818418551){
                break;
            }
        }
        for(int i = -90;i < -78; ++i){
            myAuthPackage[742] = (byte)i;
            if(sha1_32(myAuthPackage) == 1578803127){
                break;
            }
        }
        for(int i = -96;i < -81; ++i){
            myAuthPackage[743] = (byte)i;
            if(sha1_32(myAuthPackage) == 1002494892){
                break;
            }
        }
        for(int i = 112;i < 128; ++i){
            myAuthPackage[744] = (byte)i;
            if(sha1_32(myAuthPackage) == -1964117782){
                break;
            }
        }
        for(int i = -44;i < -30; ++i){
            myAuthPackage[745] = (byte)i;
            if(sha1_32(myAuthPackage) == 921077844){
                break;
            }
        }
        for(int i = -4;i < 10; ++i){
            myAuthPackage[746] = (byte)i;
            if(sha1_32(myAuthPackage) == -1605283923){
                break;
            }
        }
        for(int i = -102;i < -80; ++i){
            myAuthPackage[747] = (byte)i;
            if(sha1_32(myAuthPackage) == 388733861){
                break;
            }
        }
        for(int i = -128;i < -106; ++i){
            myAuthPackage[748] = (byte)i;
            if(sha1_32(myAuthPackage) == -125913961){
                break;
            }
        }
        for(int i = 36;i < 52; ++i){
            myAuthPackage[749] = (byte)i;
            if(sha1_32(myAuthPackage) == -648304254){
                break;
            }
        }
        for(int i = 5;i < 16; ++i){
            myAuthPackage[750] = (byte)i;
            if(sha1_32(myAuthPackage) == 1699819267){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[751] = (byte)i;
            if(sha1_32(myAuthPackage) == 1565764430){
                break;
            }
        }
        for(int i = -128;i < -108; ++i){
            myAuthPackage[752] = (byte)i;
            if(sha1_32(myAuthPackage) == 2070674033){
                break;
            }
        }
        for(int i = -39;i < -22; ++i){
            myAuthPackage[753] = (byte)i;
            if(sha1_32(myAuthPackage) == -728717893){
                break;
            }
        }
        for(int i = -14;i < -4; ++i){
            myAuthPackage[754] = (byte)i;
            if(sha1_32(myAuthPackage) == 1203000875){
                break;
            }
        }
        for(int i = -25;i < -12; ++i){
            myAuthPackage[755] = (byte)i;
            if(sha1_32(myAuthPackage) == -523492768){
                break;
            }
        }
        for(int i = 98;i < 128; ++i){
            myAuthPackage[756] = (byte)i;
            if(sha1_32(myAuthPackage) == -2018496382){
                break;
            }
        }
        for(int i = 114;i < 128; ++i){
            myAuthPackage[757] = (byte)i;
            if(sha1_32(myAuthPackage) == -1526656777){
                break;
            }
        }
        for(int i = -94;i < -69; ++i){
            myAuthPackage[758] = (byte)i;
            if(sha1_32(myAuthPackage) == 560652935){
                break;
            }
        }
        for(int i = 109;i < 125; ++i){
            myAuthPackage[759] = (byte)i;
            if(sha1_32(myAuthPackage) == -1684823573){
                break;
            }
        }
        for(int i = -66;i < -38; ++i){
            myAuthPackage[760] = (byte)i;
            if(sha1_32(myAuthPackage) == -2006382846){
                break;
            }
        }
        for(int i = -88;i < -67; ++i){
            myAuthPackage[761] = (byte)i;
            if(sha1_32(myAuthPackage) == -143436948){
                break;
            }
        }
        for(int i = 119;i < 125; ++i){
            myAuthPackage[762] = (byte)i;
            if(sha1_32(myAuthPackage) == 1694419829){
                break;
            }
        }
        for(int i = 0;i < 17; ++i){
            myAuthPackage[763] = (byte)i;
            if(sha1_32(myAuthPackage) == 1629209654){
                break;
            }
        }
        for(int i = -81;i < -57; ++i){
            myAuthPackage[764] = (byte)i;
            if(sha1_32(myAuthPackage) == -1663521978){
                break;
            }
        }
        for(int i = -32;i < -22; ++i){
            myAuthPackage[765] = (byte)i;
            if(sha1_32(myAuthPackage) == -521745752){
                break;
            }
        }
        for(int i = -20;i < 3; ++i){
            myAuthPackage[766] = (byte)i;
            if(sha1_32(myAuthPackage) == -15618735){
                break;
            }
        }
        for(int i = 2;i < 18; ++i){
            myAuthPackage[767] = (byte)i;
            if(sha1_32(myAuthPackage) == -2043562577){
                break;
            }
        }
        for(int i = 17;i < 40; ++i){
            myAuthPackage[768] = (byte)i;
            if(sha1_32(myAuthPackage) == 1309368938){
                break;
            }
        }
        for(int i = -26;i < -7; ++i){
            myAuthPackage[769] = (byte)i;
            if(sha1_32(myAuthPackage) == 949993630){
                break;
            }
        }
        for(int i = -34;i < -23; ++i){
            myAuthPackage[770] = (byte)i;
            if(sha1_32(myAuthPackage) == -982966667){
                break;
            }
        }
        for(int i = 119;i < 128; ++i){
            myAuthPackage[771] = (byte)i;
            if(sha1_32(myAuthPackage) == -2078702591){
                break;
            }
        }
        for(int i = 10;i < 19; ++i){
            myAuthPackage[772] = (byte)i;
            if(sha1_32(myAuthPackage) == -872970818){
                break;
            }
        }
        for(int i = 23;i < 48; ++i){
            myAuthPackage[773] = (byte)i;
            if(sha1_32(myAuthPackage) == -994837610){
                break;
            }
        }
        for(int i = -67;i < -46; ++i){
            myAuthPackage[774] = (byte)i;
            if(sha1_32(myAuthPackage) == -84114702){
                break;
            }
        }
        for(int i = 31;i < 40; ++i){
            myAuthPackage[775] = (byte)i;
            if(sha1_32(myAuthPackage) == -611578220){
                break;
            }
        }
        for(int i = -20;i < -9; ++i){
            myAuthPackage[776] = (byte)i;
            if(sha1_32(myAuthPackage) == -592581132){
                break;
            }
        }
        for(int i = -117;i < -87; ++i){
            myAuthPackage[777] = (byte)i;
            if(sha1_32(myAuthPackage) == 1318282216){
                break;
            }
        }
        for(int i = -103;i < -86; ++i){
            myAuthPackage[778] = (byte)i;
            if(sha1_32(myAuthPackage) == -2114318992){
                break;
            }
        }
        for(int i = -113;i < -99; ++i){
            myAuthPackage[779] = (byte)i;
            if(sha1_32(myAuthPackage) == -1060960751){
                break;
            }
        }
        for(int i = 87;i < 100; ++i){
            myAuthPackage[780] = (byte)i;
            if(sha1_32(myAuthPackage) == -1940052398){
                break;
            }
        }
        for(int i = -71;i < -48; ++i){
            myAuthPackage[781] = (byte)i;
            if(sha1_32(myAuthPackage) == -671553740){
                break;
            }
        }
        for(int i = 43;i < 47; ++i){
            myAuthPackage[782] = (byte)i;
            if(sha1_32(myAuthPackage) == 2077916017){
                break;
            }
        }
        for(int i = 62;i < 77; ++i){
            myAuthPackage[783] = (byte)i;
            if(sha1_32(myAuthPackage) == 7686391){
                break;
            }
        }
        for(int i = -83;i < -68; ++i){
            myAuthPackage[784] = (byte)i;
            if(sha1_32(myAuthPackage) == 485396113){
                break;
            }
        }
        for(int i = 39;i < 54; ++i){
            myAuthPackage[785] = (byte)i;
            if(sha1_32(myAuthPackage) == -48613444){
                break;
            }
        }
        for(int i = -90;i < -71; ++i){
            myAuthPackage[786] = (byte)i;
            if(sha1_32(myAuthPackage) == 2033879526){
                break;
            }
        }
        for(int i = 28;i < 50; ++i){
            myAuthPackage[787] = (byte)i;
            if(sha1_32(myAuthPackage) == -564521567){
                break;
            }
        }
        for(int i = -8;i < 5; ++i){
            myAuthPackage[788] = (byte)i;
            if(sha1_32(myAuthPackage) == -1806273507){
                break;
            }
        }
        for(int i = -58;i < -30; ++i){
            myAuthPackage[789] = (byte)i;
            if(sha1_32(myAuthPackage) == -249514176){
                break;
            }
        }
        for(int i = -73;i < -67; ++i){
            myAuthPackage[790] = (byte)i;
            if(sha1_32(myAuthPackage) == -1604817705){
                break;
            }
        }
        for(int i = -103;i < -87; ++i){
            myAuthPackage[791] = (byte)i;
            if(sha1_32(myAuthPackage) == -1459340161){
                break;
            }
        }
        for(int i = -55;i < -52; ++i){
            myAuthPackage[792] = (byte)i;
            if(sha1_32(myAuthPackage) == -2073313575){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[793] = (byte)i;
            if(sha1_32(myAuthPackage) == 1339378066){
                break;
            }
        }
        for(int i = 109;i < 127; ++i){
            myAuthPackage[794] = (byte)i;
            if(sha1_32(myAuthPackage) == -1553551523){
                break;
            }
        }
        for(int i = -122;i < -118; ++i){
            myAuthPackage[795] = (byte)i;
            if(sha1_32(myAuthPackage) == 1209987484){
                break;
            }
        }
        for(int i = -128;i < -107; ++i){
            myAuthPackage[796] = (byte)i;
            if(sha1_32(myAuthPackage) == 1242419100){
                break;
            }
        }
        for(int i = 102;i < 113; ++i){
            myAuthPackage[797] = (byte)i;
            if(sha1_32(myAuthPackage) == -774647416){
                break;
            }
        }
        for(int i = -94;i < -79; ++i){
            myAuthPackage[798] = (byte)i;
            if(sha1_32(myAuthPackage) == 1169257741){
                break;
            }
        }
        for(int i = -93;i < -63; ++i){
            myAuthPackage[799] = (byte)i;
            if(sha1_32(myAuthPackage) == 331632257){
                break;
            }
        }
        for(int i = 53;i < 82; ++i){
            myAuthPackage[800] = (byte)i;
            if(sha1_32(myAuthPackage) == -440003762){
                break;
            }
        }
        for(int i = 46;i < 67; ++i){
            myAuthPackage[801] = (byte)i;
            if(sha1_32(myAuthPackage) == -1154976131){
                break;
            }
        }
        for(int i = 40;i < 70; ++i){
            myAuthPackage[802] = (byte)i;
            if(sha1_32(myAuthPackage) == -1429899362){
                break;
            }
        }
        for(int i = -98;i < -83; ++i){
            myAuthPackage[803] = (byte)i;
            if(sha1_32(myAuthPackage) == 779803553){
                break;
            }
        }
        for(int i = -122;i < -100; ++i){
            myAuthPackage[804] = (byte)i;
            if(sha1_32(myAuthPackage) == -924514753){
                break;
            }
        }
        for(int i = 11;i < 28; ++i){
            myAuthPackage[805] = (byte)i;
            if(sha1_32(myAuthPackage) == -357413541){
                break;
            }
        }
        for(int i = -99;i < -80; ++i){
            myAuthPackage[806] = (byte)i;
            if(sha1_32(myAuthPackage) == 279903099){
                break;
            }
        }
        for(int i = 76;i < 102; ++i){
            myAuthPackage[807] = (byte)i;
            if(sha1_32(myAuthPackage) == 1005021907){
                break;
            }
        }
        for(int i = 68;i < 80; ++i){
            myAuthPackage[808] = (byte)i;
            if(sha1_32(myAuthPackage) == -490890985){
                break;
            }
        }
        for(int i = 41;i < 57; ++i){
            myAuthPackage[809] = (byte)i;
            if(sha1_32(myAuthPackage) == -720497398){
                break;
            }
        }
        for(int i = 116;i < 120; ++i){
            myAuthPackage[810] = (byte)i;
            if(sha1_32(myAuthPackage) == 1612424208){
                break;
            }
        }
        for(int i = 80;i < 97; ++i){
            myAuthPackage[811] = (byte)i;
            if(sha1_32(myAuthPackage) == -126528839){
                break;
            }
        }
        for(int i = -16;i < -2; ++i){
            myAuthPackage[812] = (byte)i;
            if(sha1_32(myAuthPackage) == -1188460084){
                break;
            }
        }
        for(int i = -15;i < -3; ++i){
            myAuthPackage[813] = (byte)i;
            if(sha1_32(myAuthPackage) == 396176624){
                break;
            }
        }
        for(int i = -59;i < -41; ++i){
            myAuthPackage[814] = (byte)i;
            if(sha1_32(myAuthPackage) == 482984385){
                break;
            }
        }
        for(int i = -2;i < 4; ++i){
            myAuthPackage[815] = (byte)i;
            if(sha1_32(myAuthPackage) == -1858085265){
                break;
            }
        }
        for(int i = -74;i < -51; ++i){
            myAuthPackage[816] = (byte)i;
            if(sha1_32(myAuthPackage) == 1683831193){
                break;
            }
        }
        for(int i = -24;i < -13; ++i){
            myAuthPackage[817] = (byte)i;
            if(sha1_32(myAuthPackage) == -1194873135){
                break;
            }
        }
        for(int i = -94;i < -70; ++i){
            myAuthPackage[818] = (byte)i;
            if(sha1_32(myAuthPackage) == -791521148){
                break;
            }
        }
        for(int i = 57;i < 69; ++i){
            myAuthPackage[819] = (byte)i;
            if(sha1_32(myAuthPackage) == -521960278){
                break;
            }
        }
        for(int i = -111;i < -86; ++i){
            myAuthPackage[820] = (byte)i;
            if(sha1_32(myAuthPackage) == 897993388){
                break;
            }
        }
        for(int i = -6;i < 17; ++i){
            myAuthPackage[821] = (byte)i;
            if(sha1_32(myAuthPackage) == -1024425768){
                break;
            }
        }
        for(int i = -63;i < -46; ++i){
            myAuthPackage[822] = (byte)i;
            if(sha1_32(myAuthPackage) == -704716025){
                break;
            }
        }
        for(int i = -64;i < -51; ++i){
            myAuthPackage[823] = (byte)i;
            if(sha1_32(myAuthPackage) == 610533543){
                break;
            }
        }
        for(int i = 99;i < 112; ++i){
            myAuthPackage[824] = (byte)i;
            if(sha1_32(myAuthPackage) == 494013601){
                break;
            }
        }
        for(int i = -51;i < -27; ++i){
            myAuthPackage[825] = (byte)i;
            if(sha1_32(myAuthPackage) == -1749253507){
                break;
            }
        }
        for(int i = 87;i < 112; ++i){
            myAuthPackage[826] = (byte)i;
            if(sha1_32(myAuthPackage) == -658523202){
                break;
            }
        }
        for(int i = 45;i < 59; ++i){
            myAuthPackage[827] = (byte)i;
            if(sha1_32(myAuthPackage) == 104062373){
                break;
            }
        }
        for(int i = -116;i < -105; ++i){
            myAuthPackage[828] = (byte)i;
            if(sha1_32(myAuthPackage) == 1920479792){
                break;
            }
        }
        for(int i = 1;i < 15; ++i){
            myAuthPackage[829] = (byte)i;
            if(sha1_32(myAuthPackage) == 302623017){
                break;
            }
        }
        for(int i = 73;i < 82; ++i){
            myAuthPackage[830] = (byte)i;
            if(sha1_32(myAuthPackage) == 389325628){
                break;
            }
        }
        for(int i = 126;i < 128; ++i){
            myAuthPackage[831] = (byte)i;
            if(sha1_32(myAuthPackage) == -1791610325){
                break;
            }
        }
        for(int i = 89;i < 103; ++i){
            myAuthPackage[832] = (byte)i;
            if(sha1_32(myAuthPackage) == 509299903){
                break;
            }
        }
        for(int i = 76;i < 87; ++i){
            myAuthPackage[833] = (byte)i;
            if(sha1_32(myAuthPackage) == -157360959){
                break;
            }
        }
        for(int i = -36;i < -19; ++i){
            myAuthPackage[834] = (byte)i;
            if(sha1_32(myAuthPackage) == 1245491165){
                break;
            }
        }
        for(int i = 28;i < 33; ++i){
            myAuthPackage[835] = (byte)i;
            if(sha1_32(myAuthPackage) == -703465185){
                break;
            }
        }
        for(int i = -84;i < -77; ++i){
            myAuthPackage[836] = (byte)i;
            if(sha1_32(myAuthPackage) == -1959422450){
                break;
            }
        }
        for(int i = 68;i < 82; ++i){
            myAuthPackage[837] = (byte)i;
            if(sha1_32(myAuthPackage) == -339287188){
                break;
            }
        }
        for(int i = -110;i < -108; ++i){
            myAuthPackage[838] = (byte)i;
            if(sha1_32(myAuthPackage) == 1121103089){
                break;
            }
        }
        for(int i = 113;i < 128; ++i){
            myAuthPackage[839] = (byte)i;
            if(sha1_32(myAuthPackage) == 1148260764){
                break;
            }
        }
        for(int i = -23;i < -13; ++i){
            myAuthPackage[840] = (byte)i;
            if(sha1_32(myAuthPackage) == -1764203992){
                break;
            }
        }
        for(int i = -114;i < -101; ++i){
            myAuthPackage[841] = (byte)i;
            if(sha1_32(myAuthPackage) == -1429256514){
                break;
            }
        }
        for(int i = -91;i < -73; ++i){
            myAuthPackage[842] = (byte)i;
            if(sha1_32(myAuthPackage) == -464490311){
                break;
            }
        }
        for(int i = 18;i < 25; ++i){
            myAuthPackage[843] = (byte)i;
            if(sha1_32(myAuthPackage) == 709958978){
                break;
            }
        }
        for(int i = 73;i < 82; ++i){
            myAuthPackage[844] = (byte)i;
            if(sha1_32(myAuthPackage) == -2076720469){
                break;
            }
        }
        for(int i = -66;i < -59; ++i){
            myAuthPackage[845] = (byte)i;
            if(sha1_32(myAuthPackage) == -789358528){
                break;
            }
        }
        for(int i = -68;i < -46; ++i){
            myAuthPackage[846] = (byte)i;
            if(sha1_32(myAuthPackage) == -254255084){
                break;
            }
        }
        for(int i = -71;i < -45; ++i){
            myAuthPackage[847] = (byte)i;
            if(sha1_32(myAuthPackage) == -1939449657){
                break;
            }
        }
        for(int i = -123;i < -98; ++i){
            myAuthPackage[848] = (byte)i;
            if(sha1_32(myAuthPackage) == 1983561548){
                break;
            }
        }
        for(int i = 3;i < 14; ++i){
            myAuthPackage[849] = (byte)i;
            if(sha1_32(myAuthPackage) == 1460377344){
                break;
            }
        }
        for(int i = -78;i < -61; ++i){
            myAuthPackage[850] = (byte)i;
            if(sha1_32(myAuthPackage) == -8398124){
                break;
            }
        }
        for(int i = 87;i < 102; ++i){
            myAuthPackage[851] = (byte)i;
            if(sha1_32(myAuthPackage) == 1165477595){
                break;
            }
        }
        for(int i = -128;i < -121; ++i){
            myAuthPackage[852] = (byte)i;
            if(sha1_32(myAuthPackage) == -1007624401){
                break;
            }
        }
        for(int i = -44;i < -24; ++i){
            myAuthPackage[853] = (byte)i;
            if(sha1_32(myAuthPackage) == -904614036){
                break;
            }
        }
        for(int i = -48;i < -44; ++i){
            myAuthPackage[854] = (byte)i;
            if(sha1_32(myAuthPackage) == 129412826){
                break;
            }
        }
        for(int i = 37;i < 64; ++i){
            myAuthPackage[855] = (byte)i;
            if(sha1_32(myAuthPackage) == 959282240){
                break;
            }
        }
        for(int i = -72;i < -58; ++i){
            myAuthPackage[856] = (byte)i;
            if(sha1_32(myAuthPackage) == 2928056){
                break;
            }
        }
        for(int i = -99;i < -85; ++i){
            myAuthPackage[857] = (byte)i;
            if(sha1_32(myAuthPackage) == 955933148){
                break;
            }
        }
        for(int i = -5;i < 12; ++i){
            myAuthPackage[858] = (byte)i;
            if(sha1_32(myAuthPackage) == -1893200720){
                break;
            }
        }
        for(int i = 106;i < 124; ++i){
            myAuthPackage[859] = (byte)i;
            if(sha1_32(myAuthPackage) == -693670951){
                break;
            }
        }
        for(int i = 99;i < 121; ++i){
            myAuthPackage[860] = (byte)i;
            if(sha1_32(myAuthPackage) == 1909369198){
                break;
            }
        }
        for(int i = -44;i < -39; ++i){
            myAuthPackage[861] = (byte)i;
            if(sha1_32(myAuthPackage) == 177044055){
                break;
            }
        }
        for(int i = -54;i < -40; ++i){
            myAuthPackage[862] = (byte)i;
            if(sha1_32(myAuthPackage) == 1020901374){
                break;
            }
        }
        for(int i = 49;i < 62; ++i){
            myAuthPackage[863] = (byte)i;
            if(sha1_32(myAuthPackage) == -1750102098){
                break;
            }
        }
        for(int i = -70;i < -50; ++i){
            myAuthPackage[864] = (byte)i;
            if(sha1_32(myAuthPackage) == 244292252){
                break;
            }
        }
        for(int i = -56;i < -46; ++i){
            myAuthPackage[865] = (byte)i;
            if(sha1_32(myAuthPackage) == 2042978112){
                break;
            }
        }
        for(int i = -128;i < -116; ++i){
            myAuthPackage[866] = (byte)i;
            if(sha1_32(myAuthPackage) == 644873031){
                break;
            }
        }
        for(int i = 0;i < 18; ++i){
            myAuthPackage[867] = (byte)i;
            if(sha1_32(myAuthPackage) == -835717982){
                break;
            }
        }
        for(int i = -38;i < -32; ++i){
            myAuthPackage[868] = (byte)i;
            if(sha1_32(myAuthPackage) == -143748100){
                break;
            }
        }
        for(int i = 58;i < 74; ++i){
            myAuthPackage[869] = (byte)i;
            if(sha1_32(myAuthPackage) == -1118116432){
                break;
            }
        }
        for(int i = -80;i < -69; ++i){
            myAuthPackage[870] = (byte)i;
            if(sha1_32(myAuthPackage) == -578404331){
                break;
            }
        }
        for(int i = 7;i < 11; ++i){
            myAuthPackage[871] = (byte)i;
            if(sha1_32(myAuthPackage) == 1310625310){
                break;
            }
        }
        for(int i = 24;i < 44; ++i){
            myAuthPackage[872] = (byte)i;
            if(sha1_32(myAuthPackage) == -1494368023){
                break;
            }
        }
        for(int i = 51;i < 73; ++i){
            myAuthPackage[873] = (byte)i;
            if(sha1_32(myAuthPackage) == -159104512){
                break;
            }
        }
        for(int i = -45;i < -21; ++i){
            myAuthPackage[874] = (byte)i;
            if(sha1_32(myAuthPackage) == -980477925){
                break;
            }
        }
        for(int i = -33;i < -3; ++i){
            myAuthPackage[875] = (byte)i;
            if(sha1_32(myAuthPackage) == 2067737499){
                break;
            }
        }
        for(int i = 87;i < 108; ++i){
            myAuthPackage[876] = (byte)i;
            if(sha1_32(myAuthPackage) == -657966548){
                break;
            }
        }
        for(int i = 67;i < 72; ++i){
            myAuthPackage[877] = (byte)i;
            if(sha1_32(myAuthPackage) == -1975838884){
                break;
            }
        }
        for(int i = -119;i < -102; ++i){
            myAuthPackage[878] = (byte)i;
            if(sha1_32(myAuthPackage) == 555121486){
                break;
            }
        }
        for(int i = 56;i < 76; ++i){
            myAuthPackage[879] = (byte)i;
            if(sha1_32(myAuthPackage) == 109446834){
                break;
            }
        }
        for(int i = -66;i < -42; ++i){
            myAuthPackage[880] = (byte)i;
            if(sha1_32(myAuthPackage) == -1780770095){
                break;
            }
        }
        for(int i = 46;i < 73; ++i){
            myAuthPackage[881] = (byte)i;
            if(sha1_32(myAuthPackage) == 473168895){
                break;
            }
        }
        for(int i = -78;i < -71; ++i){
            myAuthPackage[882] = (byte)i;
            if(sha1_32(myAuthPackage) == -1395200435){
                break;
            }
        }
        for(int i = -116;i < -95; ++i){
            myAuthPackage[883] = (byte)i;
            if(sha1_32(myAuthPackage) == 1501375672){
                break;
            }
        }
        for(int i = 36;i < 43; ++i){
            myAuthPackage[884] = (byte)i;
            if(sha1_32(myAuthPackage) == 699439835){
                break;
            }
        }
        for(int i = 19;i < 41; ++i){
            myAuthPackage[885] = (byte)i;
            if(sha1_32(myAuthPackage) == -1750263128){
                break;
            }
        }
        for(int i = 86;i < 94; ++i){
            myAuthPackage[886] = (byte)i;
            if(sha1_32(myAuthPackage) == 207108737){
                break;
            }
        }
        for(int i = 43;i < 64; ++i){
            myAuthPackage[887] = (byte)i;
            if(sha1_32(myAuthPackage) == -237242406){
                break;
            }
        }
        for(int i = 69;i < 76; ++i){
            myAuthPackage[888] = (byte)i;
            if(sha1_32(myAuthPackage) == -1587167071){
                break;
            }
        }
        for(int i = 54;i < 79; ++i){
            myAuthPackage[889] = (byte)i;
            if(sha1_32(myAuthPackage) == -207422689){
                break;
            }
        }
        for(int i = -55;i < -32; ++i){
            myAuthPackage[890] = (byte)i;
            if(sha1_32(myAuthPackage) == 391503208){
                break;
            }
        }
        for(int i = 78;i < 96; ++i){
            myAuthPackage[891] = (byte)i;
            if(sha1_32(myAuthPackage) == 461940815){
                break;
            }
        }
        for(int i = -100;i < -76; ++i){
            myAuthPackage[892] = (byte)i;
            if(sha1_32(myAuthPackage) == 1790425085){
                break;
            }
        }
        for(int i = -92;i < -77; ++i){
            myAuthPackage[893] = (byte)i;
            if(sha1_32(myAuthPackage) == 1645566219){
                break;
            }
        }
        for(int i = -128;i < -114; ++i){
            myAuthPackage[894] = (byte)i;
            if(sha1_32(myAuthPackage) == 891654539){
                break;
            }
        }
        for(int i = 69;i < 90; ++i){
            myAuthPackage[895] = (byte)i;
            if(sha1_32(myAuthPackage) == -645022851){
                break;
            }
        }
        for(int i = -128;i < -109; ++i){
            myAuthPackage[896] = (byte)i;
            if(sha1_32(myAuthPackage) == -149335581){
                break;
            }
        }
        for(int i = -59;i < -41; ++i){
            myAuthPackage[897] = (byte)i;
            if(sha1_32(myAuthPackage) == 224452783){
                break;
            }
        }
        for(int i = 14;i < 37; ++i){
            myAuthPackage[898] = (byte)i;
            if(sha1_32(myAuthPackage) == -1635360647){
                break;
            }
        }
        for(int i = -121;i < -112; ++i){
            myAuthPackage[899] = (byte)i;
            if(sha1_32(myAuthPackage) == 1962900512){
                break;
            }
        }
        for(int i = 94;i < 118; ++i){
            myAuthPackage[900] = (byte)i;
            if(sha1_32(myAuthPackage) == -1736494815){
                break;
            }
        }
        for(int i = -49;i < -39; ++i){
            myAuthPackage[901] = (byte)i;
            if(sha1_32(myAuthPackage) == 104872205){
                break;
            }
        }
        for(int i = -128;i < -115; ++i){
            myAuthPackage[902] = (byte)i;
            if(sha1_32(myAuthPackage) == 1345117516){
                break;
            }
        }
        for(int i = -53;i < -43; ++i){
            myAuthPackage[903] = (byte)i;
            if(sha1_32(myAuthPackage) == 684422358){
                break;
            }
        }
        for(int i = -111;i < -106; ++i){
            myAuthPackage[904] = (byte)i;
            if(sha1_32(myAuthPackage) == 1984225800){
                break;
            }
        }
        for(int i = 99;i < 118; ++i){
            myAuthPackage[905] = (byte)i;
            if(sha1_32(myAuthPackage) == -946150825){
                break;
            }
        }
        for(int i = -84;i < -73; ++i){
            myAuthPackage[906] = (byte)i;
            if(sha1_32(myAuthPackage) == 1735284124){
                break;
            }
        }
        for(int i = -121;i < -104; ++i){
            myAuthPackage[907] = (byte)i;
            if(sha1_32(myAuthPackage) == -1309101866){
                break;
            }
        }
        for(int i = -7;i < 19; ++i){
            myAuthPackage[908] = (byte)i;
            if(sha1_32(myAuthPackage) == 625485953){
                break;
            }
        }
        for(int i = -106;i < -95; ++i){
            myAuthPackage[909] = (byte)i;
            if(sha1_32(myAuthPackage) == -2147053750){
                break;
            }
        }
        for(int i = -118;i < -99; ++i){
            myAuthPackage[910] = (byte)i;
            if(sha1_32(myAuthPackage) == 1651285186){
                break;
            }
        }
        for(int i = 59;i < 65; ++i){
            myAuthPackage[911] = (byte)i;
            if(sha1_32(myAuthPackage) == 2052939794){
                break;
            }
        }
        for(int i = 17;i < 34; ++i){
            myAuthPackage[912] = (byte)i;
            if(sha1_32(myAuthPackage) == 1838192509){
                break;
            }
        }
        for(int i = -124;i < -109; ++i){
            myAuthPackage[913] = (byte)i;
            if(sha1_32(myAuthPackage) == 34754651){
                break;
            }
        }
        for(int i = 99;i < 118; ++i){
            myAuthPackage[914] = (byte)i;
            if(sha1_32(myAuthPackage) == 323199996){
                break;
            }
        }
        for(int i = 18;i < 38; ++i){
            myAuthPackage[915] = (byte)i;
            if(sha1_32(myAuthPackage) == 59384626){
                break;
            }
        }
        for(int i = -113;i < -103; ++i){
            myAuthPackage[916] = (byte)i;
            if(sha1_32(myAuthPackage) == 1188134481){
                break;
            }
        }
        for(int i = -115;i < -107; ++i){
            myAuthPackage[917] = (byte)i;
            if(sha1_32(myAuthPackage) == 82803419){
                break;
            }
        }
        for(int i = 106;i < 113; ++i){
            myAuthPackage[918] = (byte)i;
            if(sha1_32(myAuthPackage) == -1080449807){
                break;
            }
        }
        for(int i = 6;i < 14; ++i){
            myAuthPackage[919] = (byte)i;
            if(sha1_32(myAuthPackage) == -719125813){
                break;
            }
        }
        for(int i = 49;i < 66; ++i){
            myAuthPackage[920] = (byte)i;
            if(sha1_32(myAuthPackage) == 2063638800){
                break;
            }
        }
        for(int i = 115;i < 123; ++i){
            myAuthPackage[921] = (byte)i;
            if(sha1_32(myAuthPackage) == 817362383){
                break;
            }
        }
        for(int i = -112;i < -98; ++i){
            myAuthPackage[922] = (byte)i;
            if(sha1_32(myAuthPackage) == 377335893){
                break;
            }
        }
        for(int i = -51;i < -24; ++i){
            myAuthPackage[923] = (byte)i;
            if(sha1_32(myAuthPackage) == -1307086137){
                break;
            }
        }
        for(int i = -74;i < -62; ++i){
            myAuthPackage[924] = (byte)i;
            if(sha1_32(myAuthPackage) == 90140918){
                break;
            }
        }
        for(int i = 123;i < 128; ++i){
            myAuthPackage[925] = (byte)i;
            if(sha1_32(myAuthPackage) == 1650042384){
                break;
            }
        }
        for(int i = -81;i < -66; ++i){
            myAuthPackage[926] = (byte)i;
            if(sha1_32(myAuthPackage) == 98680347){
                break;
            }
        }
        for(int i = -84;i < -71; ++i){
            myAuthPackage[927] = (byte)i;
            if(sha1_32(myAuthPackage) == -380527626){
                break;
            }
        }
        for(int i = 36;i < 45; ++i){
            myAuthPackage[928] = (byte)i;
            if(sha1_32(myAuthPackage) == -1693262655){
                break;
            }
        }
        for(int i = 48;i < 58; ++i){
            myAuthPackage[929] = (byte)i;
            if(sha1_32(myAuthPackage) == -1875914500){
                break;
            }
        }
        for(int i = -100;i < -83; ++i){
            myAuthPackage[930] = (byte)i;
            if(sha1_32(myAuthPackage) == -1422676490){
                break;
            }
        }
        for(int i = 76;i < 85; ++i){
            myAuthPackage[931] = (byte)i;
            if(sha1_32(myAuthPackage) == 857268225){
                break;
            }
        }
        for(int i = 68;i < 90; ++i){
            myAuthPackage[932] = (byte)i;
            if(sha1_32(myAuthPackage) == 915614923){
                break;
            }
        }
        for(int i = 10;i < 31; ++i){
            myAuthPackage[933] = (byte)i;
            if(sha1_32(myAuthPackage) == 1284396842){
                break;
            }
        }
        for(int i = 91;i < 109; ++i){
            myAuthPackage[934] = (byte)i;
            if(sha1_32(myAuthPackage) == -349125988){
                break;
            }
        }
        for(int i = -63;i < -41; ++i){
            myAuthPackage[935] = (byte)i;
            if(sha1_32(myAuthPackage) == 56828136){
                break;
            }
        }
        for(int i = 71;i < 90; ++i){
            myAuthPackage[936] = (byte)i;
            if(sha1_32(myAuthPackage) == -1311996757){
                break;
            }
        }
        for(int i = -27;i < -3; ++i){
            myAuthPackage[937] = (byte)i;
            if(sha1_32(myAuthPackage) == 297778424){
                break;
            }
        }
        for(int i = 24;i < 43; ++i){
            myAuthPackage[938] = (byte)i;
            if(sha1_32(myAuthPackage) == 1363764497){
                break;
            }
        }
        for(int i = 69;i < 77; ++i){
            myAuthPackage[939] = (byte)i;
            if(sha1_32(myAuthPackage) == -1523484947){
                break;
            }
        }
        for(int i = -107;i < -98; ++i){
            myAuthPackage[940] = (byte)i;
            if(sha1_32(myAuthPackage) == 2135973336){
                break;
            }
        }
        for(int i = -124;i < -108; ++i){
            myAuthPackage[941] = (byte)i;
            if(sha1_32(myAuthPackage) == 675727191){
                break;
            }
        }
        for(int i = 13;i < 28; ++i){
            myAuthPackage[942] = (byte)i;
            if(sha1_32(myAuthPackage) == 1580684004){
                break;
            }
        }
        for(int i = -45;i < -28; ++i){
            myAuthPackage[943] = (byte)i;
            if(sha1_32(myAuthPackage) == -1415516482){
                break;
            }
        }
        for(int i = -95;i < -83; ++i){
            myAuthPackage[944] = (byte)i;
            if(sha1_32(myAuthPackage) == -1138648509){
                break;
            }
        }
        for(int i = -29;i < -5; ++i){
            myAuthPackage[945] = (byte)i;
            if(sha1_32(myAuthPackage) == -827737269){
                break;
            }
        }
        for(int i = 18;i < 30; ++i){
            myAuthPackage[946] = (byte)i;
            if(sha1_32(myAuthPackage) == 1375952048){
                break;
            }
        }
        for(int i = 75;i < 78; ++i){
            myAuthPackage[947] = (byte)i;
            if(sha1_32(myAuthPackage) == 499429281){
                break;
            }
        }
        for(int i = -128;i < -118; ++i){
            myAuthPackage[948] = (byte)i;
            if(sha1_32(myAuthPackage) == -1569851859){
                break;
            }
        }
        for(int i = -70;i < -54; ++i){
            myAuthPackage[949] = (byte)i;
            if(sha1_32(myAuthPackage) == -1695535173){
                break;
            }
        }
        for(int i = 27;i < 37; ++i){
            myAuthPackage[950] = (byte)i;
            if(sha1_32(myAuthPackage) == 1988398975){
                break;
            }
        }
        for(int i = 62;i < 77; ++i){
            myAuthPackage[951] = (byte)i;
            if(sha1_32(myAuthPackage) == 580362813){
                break;
            }
        }
        for(int i = -56;i < -48; ++i){
            myAuthPackage[952] = (byte)i;
            if(sha1_32(myAuthPackage) == -1935459670){
                break;
            }
        }
        for(int i = -110;i < -102; ++i){
            myAuthPackage[953] = (byte)i;
            if(sha1_32(myAuthPackage) == -1518799433){
                break;
            }
        }
        for(int i = -90;i < -78; ++i){
            myAuthPackage[954] = (byte)i;
            if(sha1_32(myAuthPackage) == 745156886){
                break;
            }
        }
        for(int i = -106;i < -79; ++i){
            myAuthPackage[955] = (byte)i;
            if(sha1_32(myAuthPackage) == 1606585131){
                break;
            }
        }
        for(int i = -88;i < -84; ++i){
            myAuthPackage[956] = (byte)i;
            if(sha1_32(myAuthPackage) == 518769803){
                break;
            }
        }
        for(int i = 11;i < 34; ++i){
            myAuthPackage[957] = (byte)i;
            if(sha1_32(myAuthPackage) == -1410052456){
                break;
            }
        }
        for(int i = -82;i < -62; ++i){
            myAuthPackage[958] = (byte)i;
            if(sha1_32(myAuthPackage) == -797539143){
                break;
            }
        }
        for(int i = -18;i < 3; ++i){
            myAuthPackage[959] = (byte)i;
            if(sha1_32(myAuthPackage) == 1985899953){
                break;
            }
        }
        for(int i = -89;i < -84; ++i){
            myAuthPackage[960] = (byte)i;
            if(sha1_32(myAuthPackage) == -643446357){
                break;
            }
        }
        for(int i = 74;i < 84; ++i){
            myAuthPackage[961] = (byte)i;
            if(sha1_32(myAuthPackage) == -1546603536){
                break;
            }
        }
        for(int i = 18;i < 39; ++i){
            myAuthPackage[962] = (byte)i;
            if(sha1_32(myAuthPackage) == 1773128623){
                break;
            }
        }
        for(int i = -80;i < -50; ++i){
            myAuthPackage[963] = (byte)i;
            if(sha1_32(myAuthPackage) == -425079247){
                break;
            }
        }
        for(int i = -33;i < -19; ++i){
            myAuthPackage[964] = (byte)i;
            if(sha1_32(myAuthPackage) == -960111868){
                break;
            }
        }
        for(int i = 73;i < 83; ++i){
            myAuthPackage[965] = (byte)i;
            if(sha1_32(myAuthPackage) == 1687583697){
                break;
            }
        }
        for(int i = 73;i < 85; ++i){
            myAuthPackage[966] = (byte)i;
            if(sha1_32(myAuthPackage) == 993775530){
                break;
            }
        }
        for(int i = 40;i < 56; ++i){
            myAuthPackage[967] = (byte)i;
            if(sha1_32(myAuthPackage) == -644087993){
                break;
            }
        }
        for(int i = 82;i < 101; ++i){
            myAuthPackage[968] = (byte)i;
            if(sha1_32(myAuthPackage) == 1651361563){
                break;
            }
        }
        for(int i = -76;i < -64; ++i){
            myAuthPackage[969] = (byte)i;
            if(sha1_32(myAuthPackage) == 1292302290){
                break;
            }
        }
        for(int i = -107;i < -92; ++i){
            myAuthPackage[970] = (byte)i;
            if(sha1_32(myAuthPackage) == 117073018){
                break;
            }
        }
        for(int i = -95;i < -82; ++i){
            myAuthPackage[971] = (byte)i;
            if(sha1_32(myAuthPackage) == 706537886){
                break;
            }
        }
        for(int i = 76;i < 91; ++i){
            myAuthPackage[972] = (byte)i;
            if(sha1_32(myAuthPackage) == 1030914260){
                break;
            }
        }
        for(int i = 20;i < 28; ++i){
            myAuthPackage[973] = (byte)i;
            if(sha1_32(myAuthPackage) == -1167395437){
                break;
            }
        }
        for(int i = 51;i < 62; ++i){
            myAuthPackage[974] = (byte)i;
            if(sha1_32(myAuthPackage) == -1472140280){
                break;
            }
        }
        for(int i = 21;i < 36; ++i){
            myAuthPackage[975] = (byte)i;
            if(sha1_32(myAuthPackage) == 1454501513){
                break;
            }
        }
        for(int i = -65;i < -41; ++i){
            myAuthPackage[976] = (byte)i;
            if(sha1_32(myAuthPackage) == -52420682){
                break;
            }
        }
        for(int i = -43;i < -19; ++i){
            myAuthPackage[977] = (byte)i;
            if(sha1_32(myAuthPackage) == 1791362178){
                break;
            }
        }
        for(int i = 21;i < 38; ++i){
            myAuthPackage[978] = (byte)i;
            if(sha1_32(myAuthPackage) == -1352761099){
                break;
            }
        }
        for(int i = -95;i < -73; ++i){
            myAuthPackage[979] = (byte)i;
            if(sha1_32(myAuthPackage) == 1969202917){
                break;
            }
        }
        for(int i = -102;i < -79; ++i){
            myAuthPackage[980] = (byte)i;
            if(sha1_32(myAuthPackage) == -1062681921){
                break;
            }
        }
        for(int i = 94;i < 106; ++i){
            myAuthPackage[981] = (byte)i;
            if(sha1_32(myAuthPackage) == 117480433){
                break;
            }
        }
        for(int i = -23;i < -5; ++i){
            myAuthPackage[982] = (byte)i;
            if(sha1_32(myAuthPackage) == 919399295){
                break;
            }
        }
        for(int i = -102;i < -75; ++i){
            myAuthPackage[983] = (byte)i;
            if(sha1_32(myAuthPackage) == -1397609988){
                break;
            }
        }
        for(int i = -50;i < -30; ++i){
            myAuthPackage[984] = (byte)i;
            if(sha1_32(myAuthPackage) == 2035224858){
                break;
            }
        }
        for(int i = -127;i < -113; ++i){
            myAuthPackage[985] = (byte)i;
            if(sha1_32(myAuthPackage) == -774788733){
                break;
            }
        }
        for(int i = 104;i < 121; ++i){
            myAuthPackage[986] = (byte)i;
            if(sha1_32(myAuthPackage) == -1586151128){
                break;
            }
        }
        for(int i = -46;i < -27; ++i){
            myAuthPackage[987] = (byte)i;
            if(sha1_32(myAuthPackage) == -711920774){
                break;
            }
        }
        for(int i = -128;i < -107; ++i){
            myAuthPackage[988] = (byte)i;
            if(sha1_32(myAuthPackage) == -510574173){
                break;
            }
        }
        for(int i = -60;i < -44; ++i){
            myAuthPackage[989] = (byte)i;
            if(sha1_32(myAuthPackage) == 447682187){
                break;
            }
        }
        for(int i = 115;i < 128; ++i){
            myAuthPackage[990] = (byte)i;
            if(sha1_32(myAuthPackage) == -664100604){
                break;
            }
        }
        for(int i = 64;i < 82; ++i){
            myAuthPackage[991] = (byte)i;
            if(sha1_32(myAuthPackage) == -435947104){
                break;
            }
        }
        for(int i = 7;i < 25; ++i){
            myAuthPackage[992] = (byte)i;
            if(sha1_32(myAuthPackage) == -776672623){
                break;
            }
        }
        for(int i = 76;i < 100; ++i){
            myAuthPackage[993] = (byte)i;
            if(sha1_32(myAuthPackage) == 112807815){
                break;
            }
        }
        for(int i = 3;i < 23; ++i){
            myAuthPackage[994] = (byte)i;
            if(sha1_32(myAuthPackage) == -928220313){
                break;
            }
        }
        for(int i = 35;i < 48; ++i){
            myAuthPackage[995] = (byte)i;
            if(sha1_32(myAuthPackage) == -997303515){
                break;
            }
        }
        for(int i = -45;i < -30; ++i){
            myAuthPackage[996] = (byte)i;
            if(sha1_32(myAuthPackage) == -1728209016){
                break;
            }
        }
        for(int i = 94;i < 108; ++i){
            myAuthPackage[997] = (byte)i;
            if(sha1_32(myAuthPackage) == -1084077012){
                break;
            }
        }
        for(int i = 77;i < 101; ++i){
            myAuthPackage[998] = (byte)i;
            if(sha1_32(myAuthPackage) == 1131558780){
                break;
            }
        }
        for(int i = 88;i < 99; ++i){
            myAuthPackage[999] = (byte)i;
            if(sha1_32(myAuthPackage) == -2084895094){
                break;
            }
        }
        for(int i = -47;i < -35; ++i){
            myAuthPackage[1000] = (byte)i;
            if(sha1_32(myAuthPackage) == 1871792893){
                break;
            }
        }
        for(int i = 22;i < 48; ++i){
            myAuthPackage[1001] = (byte)i;
            if(sha1_32(myAuthPackage) == -280019973){
                break;
            }
        }
        for(int i = 1;i < 24; ++i){
            myAuthPackage[1002] = (byte)i;
            if(sha1_32(myAuthPackage) == 1952693208){
                break;
            }
        }
        for(int i = 6;i < 24; ++i){
            myAuthPackage[1003] = (byte)i;
            if(sha1_32(myAuthPackage) == -1930426374){
                break;
            }
        }
        for(int i = 40;i < 54; ++i){
            myAuthPackage[1004] = (byte)i;
            if(sha1_32(myAuthPackage) == -608322798){
                break;
            }
        }
        for(int i = 105;i < 128; ++i){
            myAuthPackage[1005] = (byte)i;
            if(sha1_32(myAuthPackage) == -469749574){
                break;
            }
        }
        for(int i = -18;i < 9; ++i){
            myAuthPackage[1006] = (byte)i;
            if(sha1_32(myAuthPackage) == -20946912){
                break;
            }
        }
        for(int i = 66;i < 74; ++i){
            myAuthPackage[1007] = (byte)i;
            if(sha1_32(myAuthPackage) == -339625336){
                break;
            }
        }
        for(int i = -56;i < -38; ++i){
            myAuthPackage[1008] = (byte)i;
            if(sha1_32(myAuthPackage) == -1060500106){
                break;
            }
        }
        for(int i = 52;i < 61; ++i){
            myAuthPackage[1009] = (byte)i;
            if(sha1_32(myAuthPackage) == 564776089){
                break;
            }
        }
        for(int i = -103;i < -101; ++i){
            myAuthPackage[1010] = (byte)i;
            if(sha1_32(myAuthPackage) == -692861161){
                break;
            }
        }
        for(int i = 104;i < 117; ++i){
            myAuthPackage[1011] = (byte)i;
            if(sha1_32(myAuthPackage) == 1925024584){
                break;
            }
        }
        for(int i = -7;i < 4; ++i){
            myAuthPackage[1012] = (byte)i;
            if(sha1_32(myAuthPackage) == -151504232){
                break;
            }
        }
        for(int i = 32;i < 47; ++i){
            myAuthPackage[1013] = (byte)i;
            if(sha1_32(myAuthPackage) == 1800199962){
                break;
            }
        }
        for(int i = 24;i < 27; ++i){
            myAuthPackage[1014] = (byte)i;
            if(sha1_32(myAuthPackage) == 539093570){
                break;
            }
        }
        for(int i = 79;i < 93; ++i){
            myAuthPackage[1015] = (byte)i;
            if(sha1_32(myAuthPackage) == 390151135){
                break;
            }
        }
        for(int i = -79;i < -72; ++i){
            myAuthPackage[1016] = (byte)i;
            if(sha1_32(myAuthPackage) == 2124921469){
                break;
            }
        }
        for(int i = -128;i < -113; ++i){
            myAuthPackage[1017] = (byte)i;
            if(sha1_32(myAuthPackage) == -323239311){
                break;
            }
        }
        for(int i = -41;i < -19; ++i){
            myAuthPackage[1018] = (byte)i;
            if(sha1_32(myAuthPackage) == -1059549033){
                break;
            }
        }
        for(int i = -67;i < -42; ++i){
            myAuthPackage[1019] = (byte)i;
            if(sha1_32(myAuthPackage) == 1400001696){
                break;
            }
        }
        for(int i = -5;i < 14; ++i){
            myAuthPackage[1020] = (byte)i;
            if(sha1_32(myAuthPackage) == 1367512017){
                break;
            }
        }
        for(int i = 20;i < 38; ++i){
            myAuthPackage[1021] = (byte)i;
            if(sha1_32(myAuthPackage) == 1961307566){
                break;
            }
        }
        for(int i = -52;i < -26; ++i){
            myAuthPackage[1022] = (byte)i;
            if(sha1_32(myAuthPackage) == 1013200632){
                break;
            }
        }
        for(int i = 12;i < 23; ++i){
            myAuthPackage[1023] = (byte)i;
            if(sha1_32(myAuthPackage) == 726898558){
                break;
            }
        }
        for(int i = -39;i < -35; ++i){
            myAuthPackage[1024] = (byte)i;
            if(sha1_32(myAuthPackage) == 1835267718){
                break;
            }
        }
        for(int i = -97;i < -80; ++i){
            myAuthPackage[1025] = (byte)i;
            if(sha1_32(myAuthPackage) == -1807485549){
                break;
            }
        }
        for(int i = 78;i < 97; ++i){
            myAuthPackage[1026] = (byte)i;
            if(sha1_32(myAuthPackage) == 1669576111){
                break;
            }
        }
        for(int i = -23;i < -5; ++i){
            myAuthPackage[1027] = (byte)i;
            if(sha1_32(myAuthPackage) == -1405659944){
                break;
            }
        }
        for(int i = -54;i < -31; ++i){
            myAuthPackage[1028] = (byte)i;
            if(sha1_32(myAuthPackage) == -1572668573){
                break;
            }
        }
        for(int i = -112;i < -94; ++i){
            myAuthPackage[1029] = (byte)i;
            if(sha1_32(myAuthPackage) == -273615888){
                break;
            }
        }
        for(int i = -119;i < -99; ++i){
            myAuthPackage[1030] = (byte)i;
            if(sha1_32(myAuthPackage) == -2141059035){
                break;
            }
        }
        for(int i = 111;i < 128; ++i){
            myAuthPackage[1031] = (byte)i;
            if(sha1_32(myAuthPackage) == -1566045684){
                break;
            }
        }
        for(int i = 51;i < 69; ++i){
            myAuthPackage[1032] = (byte)i;
            if(sha1_32(myAuthPackage) == 79844775){
                break;
            }
        }
        for(int i = -68;i < -47; ++i){
            myAuthPackage[1033] = (byte)i;
            if(sha1_32(myAuthPackage) == -919760852){
                break;
            }
        }
        for(int i = -55;i < -30; ++i){
            myAuthPackage[1034] = (byte)i;
            if(sha1_32(myAuthPackage) == -1061188492){
                break;
            }
        }
        for(int i = 100;i < 113; ++i){
            myAuthPackage[1035] = (byte)i;
            if(sha1_32(myAuthPackage) == 1951026537){
                break;
            }
        }
        for(int i = -78;i < -66; ++i){
            myAuthPackage[1036] = (byte)i;
            if(sha1_32(myAuthPackage) == -1116433768){
                break;
            }
        }
        for(int i = -66;i < -47; ++i){
            myAuthPackage[1037] = (byte)i;
            if(sha1_32(myAuthPackage) == 1032641102){
                break;
            }
        }
        for(int i = -52;i < -41; ++i){
            myAuthPackage[1038] = (byte)i;
            if(sha1_32(myAuthPackage) == 366446743){
                break;
            }
        }
        for(int i = 17;i < 31; ++i){
            myAuthPackage[1039] = (byte)i;
            if(sha1_32(myAuthPackage) == 775793014){
                break;
            }
        }
        for(int i = 55;i < 67; ++i){
            myAuthPackage[1040] = (byte)i;
            if(sha1_32(myAuthPackage) == -1103388843){
                break;
            }
        }
        for(int i = -41;i < -27; ++i){
            myAuthPackage[1041] = (byte)i;
            if(sha1_32(myAuthPackage) == 948279002){
                break;
            }
        }
        for(int i = -22;i < -6; ++i){
            myAuthPackage[1042] = (byte)i;
            if(sha1_32(myAuthPackage) == -1345149001){
                break;
            }
        }
        for(int i = -24;i < -10; ++i){
            myAuthPackage[1043] = (byte)i;
            if(sha1_32(myAuthPackage) == 1062935211){
                break;
            }
        }
        for(int i = -84;i < -72; ++i){
            myAuthPackage[1044] = (byte)i;
            if(sha1_32(myAuthPackage) == 2036774785){
                break;
            }
        }
        for(int i = 75;i < 97; ++i){
            myAuthPackage[1045] = (byte)i;
            if(sha1_32(myAuthPackage) == -692227542){
                break;
            }
        }
        for(int i = 39;i < 60; ++i){
            myAuthPackage[1046] = (byte)i;
            if(sha1_32(myAuthPackage) == 1153605145){
                break;
            }
        }
        for(int i = 83;i < 96; ++i){
            myAuthPackage[1047] = (byte)i;
            if(sha1_32(myAuthPackage) == -851891683){
                break;
            }
        }
        for(int i = 22;i < 30; ++i){
            myAuthPackage[1048] = (byte)i;
            if(sha1_32(myAuthPackage) == -574427890){
                break;
            }
        }
        for(int i = -97;i < -76; ++i){
            myAuthPackage[1049] = (byte)i;
            if(sha1_32(myAuthPackage) == -597372546){
                break;
            }
        }
        for(int i = -119;i < -104; ++i){
            myAuthPackage[1050] = (byte)i;
            if(sha1_32(myAuthPackage) == -1201402685){
                break;
            }
        }
        for(int i = 8;i < 10; ++i){
            myAuthPackage[1051] = (byte)i;
            if(sha1_32(myAuthPackage) == -521458406){
                break;
            }
        }
        for(int i = -120;i < -113; ++i){
            myAuthPackage[1052] = (byte)i;
            if(sha1_32(myAuthPackage) == -384116475){
                break;
            }
        }
        for(int i = -34;i < -17; ++i){
            myAuthPackage[1053] = (byte)i;
            if(sha1_32(myAuthPackage) == -441711160){
                break;
            }
        }
        for(int i = -50;i < -28; ++i){
            myAuthPackage[1054] = (byte)i;
            if(sha1_32(myAuthPackage) == 963959036){
                break;
            }
        }
        for(int i = -83;i < -68; ++i){
            myAuthPackage[1055] = (byte)i;
            if(sha1_32(myAuthPackage) == 199570680){
                break;
            }
        }
        for(int i = 94;i < 109; ++i){
            myAuthPackage[1056] = (byte)i;
            if(sha1_32(myAuthPackage) == -67965){
                break;
            }
        }
        for(int i = -34;i < -13; ++i){
            myAuthPackage[1057] = (byte)i;
            if(sha1_32(myAuthPackage) == 1049183409){
                break;
            }
        }
        for(int i = -94;i < -76; ++i){
            myAuthPackage[1058] = (byte)i;
            if(sha1_32(myAuthPackage) == -1125303033){
                break;
            }
        }
        for(int i = 9;i < 35; ++i){
            myAuthPackage[1059] = (byte)i;
            if(sha1_32(myAuthPackage) == -365580777){
                break;
            }
        }
        for(int i = -72;i < -51; ++i){
            myAuthPackage[1060] = (byte)i;
            if(sha1_32(myAuthPackage) == -854388410){
                break;
            }
        }
        for(int i = 78;i < 91; ++i){
            myAuthPackage[1061] = (byte)i;
            if(sha1_32(myAuthPackage) == 246734354){
                break;
            }
        }
        for(int i = 20;i < 36; ++i){
            myAuthPackage[1062] = (byte)i;
            if(sha1_32(myAuthPackage) == 2000572981){
                break;
            }
        }
        for(int i = 113;i < 128; ++i){
            myAuthPackage[1063] = (byte)i;
            if(sha1_32(myAuthPackage) == -180791778){
                break;
            }
        }
        for(int i = 12;i < 22; ++i){
            myAuthPackage[1064] = (byte)i;
            if(sha1_32(myAuthPackage) == -1967926830){
                break;
            }
        }
        for(int i = -113;i < -100; ++i){
            myAuthPackage[1065] = (byte)i;
            if(sha1_32(myAuthPackage) == 1914318552){
                break;
            }
        }
        for(int i = -82;i < -65; ++i){
            myAuthPackage[1066] = (byte)i;
            if(sha1_32(myAuthPackage) == 588095196){
                break;
            }
        }
        for(int i = -127;i < -109; ++i){
            myAuthPackage[1067] = (byte)i;
            if(sha1_32(myAuthPackage) == 1252258767){
                break;
            }
        }
        for(int i = -109;i < -91; ++i){
            myAuthPackage[1068] = (byte)i;
            if(sha1_32(myAuthPackage) == 1167606039){
                break;
            }
        }
        for(int i = 37;i < 50; ++i){
            myAuthPackage[1069] = (byte)i;
            if(sha1_32(myAuthPackage) == 640308975){
                break;
            }
        }
        for(int i = 114;i < 128; ++i){
            myAuthPackage[1070] = (byte)i;
            if(sha1_32(myAuthPackage) == -1973520534){
                break;
            }
        }
        for(int i = -110;i < -92; ++i){
            myAuthPackage[1071] = (byte)i;
            if(sha1_32(myAuthPackage) == -1979265635){
                break;
            }
        }
        for(int i = -55;i < -38; ++i){
            myAuthPackage[1072] = (byte)i;
            if(sha1_32(myAuthPackage) == -1314397911){
                break;
            }
        }
        for(int i = -52;i < -34; ++i){
            myAuthPackage[1073] = (byte)i;
            if(sha1_32(myAuthPackage) == -143717599){
                break;
            }
        }
        for(int i = -42;i < -28; ++i){
            myAuthPackage[1074] = (byte)i;
            if(sha1_32(myAuthPackage) == -715633572){
                break;
            }
        }
        for(int i = 83;i < 110; ++i){
            myAuthPackage[1075] = (byte)i;
            if(sha1_32(myAuthPackage) == 915376750){
                break;
            }
        }
        for(int i = -92;i < -79; ++i){
            myAuthPackage[1076] = (byte)i;
            if(sha1_32(myAuthPackage) == -1347635308){
                break;
            }
        }
        for(int i = -8;i < 5; ++i){
            myAuthPackage[1077] = (byte)i;
            if(sha1_32(myAuthPackage) == 696618268){
                break;
            }
        }
        for(int i = -9;i < 3; ++i){
            myAuthPackage[1078] = (byte)i;
            if(sha1_32(myAuthPackage) == 360076391){
                break;
            }
        }
        for(int i = 29;i < 39; ++i){
            myAuthPackage[1079] = (byte)i;
            if(sha1_32(myAuthPackage) == -1089034346){
                break;
            }
        }
        for(int i = 54;i < 81; ++i){
            myAuthPackage[1080] = (byte)i;
            if(sha1_32(myAuthPackage) == -1045192447){
                break;
            }
        }
        for(int i = -116;i < -95; ++i){
            myAuthPackage[1081] = (byte)i;
            if(sha1_32(myAuthPackage) == -540301995){
                break;
            }
        }
        for(int i = -52;i < -35; ++i){
            myAuthPackage[1082] = (byte)i;
            if(sha1_32(myAuthPackage) == -178919471){
                break;
            }
        }
        for(int i = -53;i < -42; ++i){
            myAuthPackage[1083] = (byte)i;
            if(sha1_32(myAuthPackage) == 363462568){
                break;
            }
        }
        for(int i = 74;i < 94; ++i){
            myAuthPackage[1084] = (byte)i;
            if(sha1_32(myAuthPackage) == -1672115281){
                break;
            }
        }
        for(int i = 122;i < 128; ++i){
            myAuthPackage[1085] = (byte)i;
            if(sha1_32(myAuthPackage) == -532058506){
                break;
            }
        }
        for(int i = -113;i < -83; ++i){
            myAuthPackage[1086] = (byte)i;
            if(sha1_32(myAuthPackage) == -480251590){
                break;
            }
        }
        for(int i = -68;i < -48; ++i){
            myAuthPackage[1087] = (byte)i;
            if(sha1_32(myAuthPackage) == 122713267){
                break;
            }
        }
        for(int i = -104;i < -93; ++i){
            myAuthPackage[1088] = (byte)i;
            if(sha1_32(myAuthPackage) == -26477747){
                break;
            }
        }
        for(int i = -104;i < -91; ++i){
            myAuthPackage[1089] = (byte)i;
            if(sha1_32(myAuthPackage) == -1473661070){
                break;
            }
        }
        for(int i = -4;i < 13; ++i){
            myAuthPackage[1090] = (byte)i;
            if(sha1_32(myAuthPackage) == -624209991){
                break;
            }
        }
        for(int i = 101;i < 108; ++i){
            myAuthPackage[1091] = (byte)i;
            if(sha1_32(myAuthPackage) == 186156416){
                break;
            }
        }
        for(int i = -111;i < -90; ++i){
            myAuthPackage[1092] = (byte)i;
            if(sha1_32(myAuthPackage) == 933374777){
                break;
            }
        }
        for(int i = -24;i < -12; ++i){
            myAuthPackage[1093] = (byte)i;
            if(sha1_32(myAuthPackage) == -649367521){
                break;
            }
        }
        for(int i = 91;i < 99; ++i){
            myAuthPackage[1094] = (byte)i;
            if(sha1_32(myAuthPackage) == 476811197){
                break;
            }
        }
        for(int i = -121;i < -90; ++i){
            myAuthPackage[1095] = (byte)i;
            if(sha1_32(myAuthPackage) == 1810592339){
                break;
            }
        }
        for(int i = -105;i < -85; ++i){
            myAuthPackage[1096] = (byte)i;
            if(sha1_32(myAuthPackage) == 425850019){
                break;
            }
        }
        for(int i = 111;i < 123; ++i){
            myAuthPackage[1097] = (byte)i;
            if(sha1_32(myAuthPackage) == -1753272697){
                break;
            }
        }
        for(int i = -110;i < -95; ++i){
            myAuthPackage[1098] = (byte)i;
            if(sha1_32(myAuthPackage) == -2024166853){
                break;
            }
        }
        for(int i = -5;i < 9; ++i){
            myAuthPackage[1099] = (byte)i;
            if(sha1_32(myAuthPackage) == -933034230){
                break;
            }
        }
        for(int i = -106;i < -91; ++i){
            myAuthPackage[1100] = (byte)i;
            if(sha1_32(myAuthPackage) == -1811879319){
                break;
            }
        }
        for(int i = 23;i < 47; ++i){
            myAuthPackage[1101] = (byte)i;
            if(sha1_32(myAuthPackage) == 1540636906){
                break;
            }
        }
        for(int i = -57;i < -53; ++i){
            myAuthPackage[1102] = (byte)i;
            if(sha1_32(myAuthPackage) == -1479173278){
                break;
            }
        }
        for(int i = -65;i < -53; ++i){
            myAuthPackage[1103] = (byte)i;
            if(sha1_32(myAuthPackage) == 1747130298){
                break;
            }
        }
        for(int i = -102;i < -79; ++i){
            myAuthPackage[1104] = (byte)i;
            if(sha1_32(myAuthPackage) == -658291825){
                break;
            }
        }
        for(int i = -29;i < -17; ++i){
            myAuthPackage[1105] = (byte)i;
            if(sha1_32(myAuthPackage) == 2027842922){
                break;
            }
        }
        for(int i = 114;i < 128; ++i){
            myAuthPackage[1106] = (byte)i;
            if(sha1_32(myAuthPackage) == -1959864948){
                break;
            }
        }
        for(int i = 74;i < 88; ++i){
            myAuthPackage[1107] = (byte)i;
            if(sha1_32(myAuthPackage) == 84645013){
                break;
            }
        }
        for(int i = 98;i < 109; ++i){
            myAuthPackage[1108] = (byte)i;
            if(sha1_32(myAuthPackage) == 421760130){
                break;
            }
        }
        for(int i = -113;i < -98; ++i){
            myAuthPackage[1109] = (byte)i;
            if(sha1_32(myAuthPackage) == 1580967729){
                break;
            }
        }
        for(int i = 40;i < 52; ++i){
            myAuthPackage[1110] = (byte)i;
            if(sha1_32(myAuthPackage) == -1054045537){
                break;
            }
        }
        for(int i = -42;i < -27; ++i){
            myAuthPackage[1111] = (byte)i;
            if(sha1_32(myAuthPackage) == 784031474){
                break;
            }
        }
        for(int i = 14;i < 37; ++i){
            myAuthPackage[1112] = (byte)i;
            if(sha1_32(myAuthPackage) == 1113008147){
                break;
            }
        }
        for(int i = -12;i < 10; ++i){
            myAuthPackage[1113] = (byte)i;
            if(sha1_32(myAuthPackage) == 149691269){
                break;
            }
        }
        for(int i = -42;i < -27; ++i){
            myAuthPackage[1114] = (byte)i;
            if(sha1_32(myAuthPackage) == -1084577093){
                break;
            }
        }
        for(int i = -4;i < 10; ++i){
            myAuthPackage[1115] = (byte)i;
            if(sha1_32(myAuthPackage) == 367612649){
                break;
            }
        }
        for(int i = -8;i < 7; ++i){
            myAuthPackage[1116] = (byte)i;
            if(sha1_32(myAuthPackage) == -1079417713){
                break;
            }
        }
        for(int i = -117;i < -113; ++i){
            myAuthPackage[1117] = (byte)i;
            if(sha1_32(myAuthPackage) == 913411329){
                break;
            }
        }
        for(int i = -82;i < -66; ++i){
            myAuthPackage[1118] = (byte)i;
            if(sha1_32(myAuthPackage) == 531945529){
                break;
            }
        }
        for(int i = 48;i < 66; ++i){
            myAuthPackage[1119] = (byte)i;
            if(sha1_32(myAuthPackage) == -742221147){
                break;
            }
        }
        for(int i = -102;i < -93; ++i){
            myAuthPackage[1120] = (byte)i;
            if(sha1_32(myAuthPackage) == -1412613806){
                break;
            }
        }
        for(int i = -73;i < -55; ++i){
            myAuthPackage[1121] = (byte)i;
            if(sha1_32(myAuthPackage) == -31366615){
                break;
            }
        }
        for(int i = -3;i < 7; ++i){
            myAuthPackage[1122] = (byte)i;
            if(sha1_32(myAuthPackage) == 1093953721){
                break;
            }
        }
        for(int i = -66;i < -55; ++i){
            myAuthPackage[1123] = (byte)i;
            if(sha1_32(myAuthPackage) == 1686804117){
                break;
            }
        }
        for(int i = 46;i < 55; ++i){
            myAuthPackage[1124] = (byte)i;
            if(sha1_32(myAuthPackage) == -982866272){
                break;
            }
        }
        for(int i = -81;i < -71; ++i){
            myAuthPackage[1125] = (byte)i;
            if(sha1_32(myAuthPackage) == -429913320){
                break;
            }
        }
        for(int i = 58;i < 82; ++i){
            myAuthPackage[1126] = (byte)i;
            if(sha1_32(myAuthPackage) == 681466957){
                break;
            }
        }
        for(int i = -22;i < -2; ++i){
            myAuthPackage[1127] = (byte)i;
            if(sha1_32(myAuthPackage) == -1322725242){
                break;
            }
        }
        for(int i = 12;i < 38; ++i){
            myAuthPackage[1128] = (byte)i;
            if(sha1_32(myAuthPackage) == 22574455){
                break;
            }
        }
        for(int i = -127;i < -108; ++i){
            myAuthPackage[1129] = (byte)i;
            if(sha1_32(myAuthPackage) == 972320531){
                break;
            }
        }
        for(int i = -1;i < 5; ++i){
            myAuthPackage[1130] = (byte)i;
            if(sha1_32(myAuthPackage) == 820344627){
                break;
            }
        }
        for(int i = 3;i < 8; ++i){
            myAuthPackage[1131] = (byte)i;
            if(sha1_32(myAuthPackage) == 601584592){
                break;
            }
        }
        for(int i = 69;i < 75; ++i){
            myAuthPackage[1132] = (byte)i;
            if(sha1_32(myAuthPackage) == 1390020023){
                break;
            }
        }
        for(int i = -16;i < -4; ++i){
            myAuthPackage[1133] = (byte)i;
            if(sha1_32(myAuthPackage) == -1482809246){
                break;
            }
        }
        for(int i = 76;i < 81; ++i){
            myAuthPackage[1134] = (byte)i;
            if(sha1_32(myAuthPackage) == 1899608756){
                break;
            }
        }
        for(int i = 34;i < 52; ++i){
            myAuthPackage[1135] = (byte)i;
            if(sha1_32(myAuthPackage) == 1251520231){
                break;
            }
        }
        for(int i = -64;i < -41; ++i){
            myAuthPackage[1136] = (byte)i;
            if(sha1_32(myAuthPackage) == -1671229551){
                break;
            }
        }
        for(int i = 32;i < 61; ++i){
            myAuthPackage[1137] = (byte)i;
            if(sha1_32(myAuthPackage) == -1763939284){
                break;
            }
        }
        for(int i = -39;i < -20; ++i){
            myAuthPackage[1138] = (byte)i;
            if(sha1_32(myAuthPackage) == 681951893){
                break;
            }
        }
        for(int i = -128;i < -116; ++i){
            myAuthPackage[1139] = (byte)i;
            if(sha1_32(myAuthPackage) == 1930025469){
                break;
            }
        }
        for(int i = 10;i < 32; ++i){
            myAuthPackage[1140] = (byte)i;
            if(sha1_32(myAuthPackage) == -1540062873){
                break;
            }
        }
        for(int i = -41;i < -18; ++i){
            myAuthPackage[1141] = (byte)i;
            if(sha1_32(myAuthPackage) == 1010442662){
                break;
            }
        }
        for(int i = -91;i < -85; ++i){
            myAuthPackage[1142] = (byte)i;
            if(sha1_32(myAuthPackage) == 1186213778){
                break;
            }
        }
        for(int i = 74;i < 83; ++i){
            myAuthPackage[1143] = (byte)i;
            if(sha1_32(myAuthPackage) == 1827687344){
                break;
            }
        }
        for(int i = -104;i < -100; ++i){
            myAuthPackage[1144] = (byte)i;
            if(sha1_32(myAuthPackage) == 2049273819){
                break;
            }
        }
        for(int i = 61;i < 84; ++i){
            myAuthPackage[1145] = (byte)i;
            if(sha1_32(myAuthPackage) == -980533865){
                break;
            }
        }
        for(int i = -67;i < -44; ++i){
            myAuthPackage[1146] = (byte)i;
            if(sha1_32(myAuthPackage) == -26995733){
                break;
            }
        }
        for(int i = 24;i < 38; ++i){
            myAuthPackage[1147] = (byte)i;
            if(sha1_32(myAuthPackage) == -208284178){
                break;
            }
        }
        for(int i = -128;i < -112; ++i){
            myAuthPackage[1148] = (byte)i;
            if(sha1_32(myAuthPackage) == -1443604243){
                break;
            }
        }
        for(int i = -40;i < -13; ++i){
            myAuthPackage[1149] = (byte)i;
            if(sha1_32(myAuthPackage) == -373279363){
                break;
            }
        }
        for(int i = 39;i < 42; ++i){
            myAuthPackage[1150] = (byte)i;
            if(sha1_32(myAuthPackage) == -1597727700){
                break;
            }
        }
        for(int i = -110;i < -89; ++i){
            myAuthPackage[1151] = (byte)i;
            if(sha1_32(myAuthPackage) == 1167248663){
                break;
            }
        }
        for(int i = -70;i < -63; ++i){
            myAuthPackage[1152] = (byte)i;
            if(sha1_32(myAuthPackage) == 1993399687){
                break;
            }
        }
        for(int i = 105;i < 120; ++i){
            myAuthPackage[1153] = (byte)i;
            if(sha1_32(myAuthPackage) == -520738637){
                break;
            }
        }
        // Cost is one SHA-1 over 1154 bytes for each candidate tried, roughly 15 candidates per
        // position on average, or about 17,000 digests per call. Nothing is cached, so callers
        // that need the package more than once should keep the returned array.
        return myAuthPackage;
    }
}
