/*
 * Computes the MD5 digest of a string and returns it as 32 lowercase hexadecimal characters. g_MD5
 * packs the characters into 32-bit words and appends the padding marker and bit length. It then
 * runs every 16-word block through 64 steps built from the four round helpers, each of which mixes
 * its inputs with one bitwise function and g_RotateLeft. The chaining words a, b, c and d carry
 * state from block to block, and g_WordToHex turns each final word into hex with its bytes in
 * low-to-high order. All methods are static and keep no state between calls.
 */
package com.solvelix.wordvistas;

class bb_md5 {
   /**
    * Writes all eight hex digits of num, most significant nibble first, keeping leading zeros, so
    * 0x0000abcd gives 0000abcd. The shift binds before the mask, so step i reads bits 28-4i
    * through 31-4i. Negative values also work, because the mask drops the copied sign bits.
    */
   public static String g_DecToHex(int num) {
      String str = "";
      for(int i =0;i<8;i=i+1) {
         str = str + String.valueOf((char) "0123456789abcdef".charAt(num >> 28 - i * 4 & 15));
      }
      return str;
   }

   /**
    * Bitwise choice: each result bit comes from b where a has a 1 and from c where a has a 0.
    */
   public static int g_MD5_F(int a, int b, int c) {
      return (a & b) | ((~a) & c);
   }

   /**
    * One step of the first round: adds F of the other three words, the message word x and constant
    * t to a, rotates left by s, then adds b. The int additions wrap modulo 2^32, as the digest
    * requires.
    */
   public static int g_MD5_FF(int a, int b, int c, int d, int x, int s, int t ) {
      return g_RotateLeft(a + (g_MD5_F(b, c, d) + x + t) , s) + b;
   }

   /**
    * Bitwise choice keyed on c: bits come from a where c is 1 and from b where c is 0.
    */
   public static int g_MD5_G(int a, int b, int c) {
      return (a & c )|( b & (~c));
   }

   /**
    * Same step shape as g_MD5_FF, with G as the mixing function, for the second round.
    */
   public static int g_MD5_GG(int a, int b, int c, int d, int x, int s, int t ) {
      return g_RotateLeft(a + (g_MD5_G(b, c, d) + x + t), s) + b;
   }

   /**
    * Parity of the three inputs, bit by bit.
    */
   public static int g_MD5_H(int a, int b, int c) {
      return (a ^ b ^ c);
   }

   /**
    * Same step shape as g_MD5_FF, with H as the mixing function, for the third round.
    */
   public static int g_MD5_HH(int a, int b, int c, int d, int x, int s, int t ) {
      return g_RotateLeft(a + (g_MD5_H(b, c, d) + x + t), s) + b;
   }

   /**
    * Each result bit is b, flipped wherever a is 1 or c is 0.
    */
   public static int g_MD5_I(int a, int b, int c) {
      return ((a | (~c)) ^ b);
   }

   public static int g_MD5_II(int a, int b, int c, int d, int x, int s, int t ) {
      return g_RotateLeft(a + (g_MD5_I(b, c, d) + x + t), s) + b;
   }

   public static String g_MD5(String p_str) {
      int i = p_str.length();
      // Word count, rounded up to whole 16-word blocks with room for the marker byte and the
      // 8-byte length. For example, 3 characters give ((11>>6)+1)*16 = 16 words, while 56
      // characters give ((64>>6)+1)*16 = 32, because 56 bytes plus the marker and the length
      // overflow one 64-byte block.
      int l = ((((i + 8) >> 6) + 1) * 16);

      int[] iArray = new int[l];

      for (int j = 0;j <= l - 1;j = j + 1) {
         iArray[j] = 0;
      }
      // Declared outside the loop so that after packing it equals the string length and locates
      // the marker byte below.
      int j = 0;
      // Packs characters little-endian, four per word
      for ( j =0;j<=i - 1;j=j+1) {
         // Character j lands in word j>>2 at byte j%4, so "abc" makes word 0 equal 0x00636261.
         iArray[j >> 2] = iArray[j >> 2] | p_str.charAt(j) << j % 4 * 8;
      }


      // Sets the 0x80 marker in the byte right after the last character; for an empty string that
      // byte is in word 0.
      iArray[j >> 2] = 128 << j % 4 * 8 | iArray[j >> 2];
      // The message length in bits goes in the second-to-last word of the final block, and the
      // last word stays zero as the high half.
      iArray[l - 2] = i * 8;
      // Starting chaining values; the output of every block is added back into these four words.
      int a = 1732584193;
      int b = -271733879;
      int c = -1732584194;
      int d = 271733878;

      int a2 = 0;
      int b2 = 0;
      int c2 = 0;
      int d2 = 0;
      // Handles one 64-byte block per pass; a2 to d2 save the state so it can be added back after
      // the 64 steps.
      for (j =0;j <= l - 1;j = j + 16) {
         a2 = a;
         b2 = b;
         c2 = c;
         d2 = d;
         // First round: message words in order 0 to 15, with shifts 7, 12, 17 and 22 repeating and
         // the roles of a, b, c and d rotating each step.
         a = g_MD5_FF(a, b, c, d, iArray[0 + j], 7, -680876936);
         d = g_MD5_FF(d, a, b, c, iArray[1 + j], 12, -389564586);
         c = g_MD5_FF(c, d, a, b, iArray[2 + j], 17, 606105819);
         b = g_MD5_FF(b, c, d, a, iArray[3 + j], 22, -1044525330);
         a = g_MD5_FF(a, b, c, d, iArray[4 + j], 7, -176418897);
         d = g_MD5_FF(d, a, b, c, iArray[5 + j], 12, 1200080426);
         c = g_MD5_FF(c, d, a, b, iArray[6 + j], 17, -1473231341);
         b = g_MD5_FF(b, c, d, a, iArray[7 + j], 22, -45705983);
         a = g_MD5_FF(a, b, c, d, iArray[8 + j], 7, 1770035416);
         d = g_MD5_FF(d, a, b, c, iArray[9 + j], 12, -1958414417);
         c = g_MD5_FF(c, d, a, b, iArray[10 + j], 17, -42063);
         b = g_MD5_FF(b, c, d, a, iArray[11 + j], 22, -1990404162);
         a = g_MD5_FF(a, b, c, d, iArray[12 + j], 7, 1804603682);
         d = g_MD5_FF(d, a, b, c, iArray[13 + j], 12, -40341101);
         c = g_MD5_FF(c, d, a, b, iArray[14 + j], 17, -1502002290);
         b = g_MD5_FF(b, c, d, a, iArray[15 + j], 22, 1236535329);
         // The second round reads words starting at 1 and stepping by 5 modulo 16.
         a = g_MD5_GG(a, b, c, d, iArray[1 + j], 5, -165796510);
         d = g_MD5_GG(d, a, b, c, iArray[6 + j], 9, -1069501632);
         c = g_MD5_GG(c, d, a, b, iArray[11 + j], 14, 643717713);
         b = g_MD5_GG(b, c, d, a, iArray[0 + j], 20, -373897302);
         a = g_MD5_GG(a, b, c, d, iArray[5 + j], 5, -701558691);
         d = g_MD5_GG(d, a, b, c, iArray[10 + j], 9, 38016083);
         c = g_MD5_GG(c, d, a, b, iArray[15 + j], 14, -660478335);
         b = g_MD5_GG(b, c, d, a, iArray[4 + j], 20, -405537848);
         a = g_MD5_GG(a, b, c, d, iArray[9 + j], 5, 568446438);
         d = g_MD5_GG(d, a, b, c, iArray[14 + j], 9, -1019803690);
         c = g_MD5_GG(c, d, a, b, iArray[3 + j], 14, -187363961);
         b = g_MD5_GG(b, c, d, a, iArray[8 + j], 20, 1163531501);
         a = g_MD5_GG(a, b, c, d, iArray[13 + j], 5, -1444681467);
         d = g_MD5_GG(d, a, b, c, iArray[2 + j], 9, -51403784);
         c = g_MD5_GG(c, d, a, b, iArray[7 + j], 14, 1735328473);
         b = g_MD5_GG(b, c, d, a, iArray[12 + j], 20, -1926607734);
         // The third round starts at word 5 and steps by 3 modulo 16.
         a = g_MD5_HH(a, b, c, d, iArray[5 + j], 4, -378558);
         d = g_MD5_HH(d, a, b, c, iArray[8 + j], 11, -2022574463);
         c = g_MD5_HH(c, d, a, b, iArray[11 + j], 16, 1839030562);
         b = g_MD5_HH(b, c, d, a, iArray[14 + j], 23, -35309556);
         a = g_MD5_HH(a, b, c, d, iArray[1 + j], 4, -1530992060);
         d = g_MD5_HH(d, a, b, c, iArray[4 + j], 11, 1272893353);
         c = g_MD5_HH(c, d, a, b, iArray[7 + j], 16, -155497632);
         b = g_MD5_HH(b, c, d, a, iArray[10 + j], 23, -1094730640);
         a = g_MD5_HH(a, b, c, d, iArray[13 + j], 4, 681279174);
         d = g_MD5_HH(d, a, b, c, iArray[0 + j], 11, -358537222);
         c = g_MD5_HH(c, d, a, b, iArray[3 + j], 16, -722521979);
         b = g_MD5_HH(b, c, d, a, iArray[6 + j], 23, 76029189);
         a = g_MD5_HH(a, b, c, d, iArray[9 + j], 4, -640364487);
         d = g_MD5_HH(d, a, b, c, iArray[12 + j], 11, -421815835);
         c = g_MD5_HH(c, d, a, b, iArray[15 + j], 16, 530742520);
         b = g_MD5_HH(b, c, d, a, iArray[2 + j], 23, -995338651);
         // The fourth round starts at word 0 and steps by 7 modulo 16.
         a = g_MD5_II(a, b, c, d, iArray[0 + j], 6, -198630844);
         d = g_MD5_II(d, a, b, c, iArray[7 + j], 10, 1126891415);
         c = g_MD5_II(c, d, a, b, iArray[14 + j], 15, -1416354905);
         b = g_MD5_II(b, c, d, a, iArray[5 + j], 21, -57434055);
         a = g_MD5_II(a, b, c, d, iArray[12 + j], 6, 1700485571);
         d = g_MD5_II(d, a, b, c, iArray[3 + j], 10, -1894986606);
         c = g_MD5_II(c, d, a, b, iArray[10 + j], 15, -1051523);
         b = g_MD5_II(b, c, d, a, iArray[1 + j], 21, -2054922799);
         a = g_MD5_II(a, b, c, d, iArray[8 + j], 6, 1873313359);
         d = g_MD5_II(d, a, b, c, iArray[15 + j], 10, -30611744);
         c = g_MD5_II(c, d, a, b, iArray[6 + j], 15, -1560198380);
         b = g_MD5_II(b, c, d, a, iArray[13 + j], 21, 1309151649);
         a = g_MD5_II(a, b, c, d, iArray[4 + j], 6, -145523070);
         d = g_MD5_II(d, a, b, c, iArray[11 + j], 10, -1120210379);
         c = g_MD5_II(c, d, a, b, iArray[2 + j], 15, 718787259);
         b = g_MD5_II(b, c, d, a, iArray[9 + j], 21, -343485551);
         // Feeds the block result forward by adding the saved state, wrapping on overflow.
         a = a + a2;
         b = b + b2;
         c = c + c2;
         d = d + d2;
      }
      // Joins a, b, c and d, each as eight hex digits in low-to-high byte order, into 32
      // characters.
      return g_WordToHex(a) + g_WordToHex(b) + g_WordToHex(c) + g_WordToHex(d);
   }

   /**
    * Combines a left shift by s with a right shift by 32 - s to move the top s bits to the bottom.
    * g_MD5 only passes s from 4 to 23.
    */
   public static int g_RotateLeft(int p_lValue, int p_iShiftBits) {
      return c_Util.m_Lsl(p_lValue, p_iShiftBits) | c_Util.m_Lsr(p_lValue, 32 - p_iShiftBits);
   }

   /**
    * Reorders the eight digits by pairs, last byte first, so 0x12345678 prints as 78563412,
    * matching the little-endian packing.
    */
   public static String g_WordToHex(int p_lValue) {
      String method = "";
      method = g_DecToHex(p_lValue);
      return bb_std_lang.slice(method, 6, 8) + bb_std_lang.slice(method, 4, 6) + bb_std_lang.slice(method, 2, 4)
            + bb_std_lang.slice(method, 0, 2);
   }
}
