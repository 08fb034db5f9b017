/*
 * Supplies integer ids to other code through public static fields read by class name; the abstract
 * class declares nothing else. The first 572 fields are int literals named like idA, idA0,
 * idSmallA and idSmallA0, and their values strictly rise when taken digit by digit: first the
 * undigited capitals, then the undigited smalls, then for each digit its 26 capitals followed by
 * its 26 smalls. So no two literals are equal. The remaining fields copy R.id entries of the same
 * name when the class initializes. None is final, so a write to any field changes what every later
 * reader gets.
 */
package app.ads;

import brarera.mahamrityunjaya.R;

/**
 * Table of resource ids held in non-final static fields.
 */
public abstract class ResourceIdTableA
{
	/**
	 * Each literal here stays as written and does not change when the imported R class is
	 * regenerated. From idA to idZ the values strictly rise but with gaps; for example idB is
	 * 2131296258 and idC is 2131296261, skipping two values.
	 */
	public static                       int idA =  2131296257;
	public static                       int idB =  2131296258;
	public static                       int idC =  2131296261;
	public static                       int idD =  2131296262;
	public static                       int idE =  2131296263;
	public static                       int idF =  2131296264;
	public static                       int idG =  2131296265;
	public static                       int idH =  2131296267;
	public static                       int idI =  2131296268;
	public static                       int idJ =  2131296269;
	public static                       int idK =  2131296271;
	public static                       int idL =  2131296274;
	public static                       int idM =  2131296275;
	public static                       int idN =  2131296276;
	public static                       int idO =  2131296277;
	public static                       int idP =  2131296284;
	public static                       int idQ =  2131296287;
	/**
	 * idR is 56 above idQ, from 2131296287 to 2131296343, the widest step in this run of 26.
	 */
	public static                       int idR =  2131296343;
	public static                       int idS =  2131296344;
	public static                       int idT =  2131296350;
	public static                       int idU =  2131296351;
	/**
	 * idV through idZ run without gaps from 2131296365 to 2131296369, and idSmallA continues at
	 * 2131296370, so the undigited capitals end just below the undigited small fields.
	 */
	public static                       int idV =  2131296365;
	public static                       int idW =  2131296366;
	public static                       int idX =  2131296367;
	public static                       int idY =  2131296368;
	public static                       int idZ =  2131296369;

	/**
	 * Each capital letter has ten fields suffixed 0 to 9 whose values rise with the digit. In the
	 * A row the step is 52 from digit 0 to digit 5, because the 26 capital and 26 small fields of
	 * one digit fill the values in between: idA0 is 2131296396 and idA1 is 2131296448, up to idA5
	 * at 2131296656. Source order goes by letter but value order goes by digit, so sorting these
	 * fields by value interleaves the rows.
	 */
	public static                       int idA0 =  2131296396;
	public static                       int idA1 =  2131296448;
	public static                       int idA2 =  2131296500;
	public static                       int idA3 =  2131296552;
	public static                       int idA4 =  2131296604;
	public static                       int idA5 =  2131296656;
	/**
	 * From digit 6 on, the A row steps are irregular: idA6 is 114 above idA5, idA7 is 126 above
	 * idA6, and idA8 is 111 above idA7.
	 */
	public static                       int idA6 =  2131296770;
	public static                       int idA7 =  2131296896;
	public static                       int idA8 =  2131297007;
	/**
	 * idA9 at 2131297188 is the lowest digit-9 value and lies 4 above idSmallZ8, which at
	 * 2131297184 is the highest digit-8 value.
	 */
	public static                       int idA9 =  2131297188;

	/**
	 * Through digit 8, each B field is its A counterpart plus one; for example idB0 is 2131296397
	 * against 2131296396 for idA0. Digit 9 breaks this, because idB9 is 37 above idA9, the widest
	 * step between neighbouring capitals at that digit.
	 */
	public static                       int idB0 =  2131296397;
	public static                       int idB1 =  2131296449;
	public static                       int idB2 =  2131296501;
	public static                       int idB3 =  2131296553;
	public static                       int idB4 =  2131296605;
	public static                       int idB5 =  2131296657;
	public static                       int idB6 =  2131296771;
	public static                       int idB7 =  2131296897;
	public static                       int idB8 =  2131297008;
	public static                       int idB9 =  2131297225;

	/**
	 * The C row again adds one to the B row through digit 8. At digit 9, idC9 is 2131297227, two
	 * above idB9.
	 */
	public static                       int idC0 =  2131296398;
	public static                       int idC1 =  2131296450;
	public static                       int idC2 =  2131296502;
	public static                       int idC3 =  2131296554;
	public static                       int idC4 =  2131296606;
	public static                       int idC5 =  2131296658;
	public static                       int idC6 =  2131296772;
	public static                       int idC7 =  2131296898;
	public static                       int idC8 =  2131297009;
	public static                       int idC9 =  2131297227;

	/**
	 * idD6 is 11 above idC6, idD8 is 25 above idC8 and idD9 is 4 above idC9; the other D fields
	 * add one to the C row.
	 */
	public static                       int idD0 =  2131296399;
	public static                       int idD1 =  2131296451;
	public static                       int idD2 =  2131296503;
	public static                       int idD3 =  2131296555;
	public static                       int idD4 =  2131296607;
	public static                       int idD5 =  2131296659;
	public static                       int idD6 =  2131296783;
	public static                       int idD7 =  2131296899;
	public static                       int idD8 =  2131297034;
	public static                       int idD9 =  2131297231;

	/**
	 * idE6 is 2 above idD6 and idE9 is 3 above idD9; every other E field adds one to the D row.
	 */
	public static                       int idE0 =  2131296400;
	public static                       int idE1 =  2131296452;
	public static                       int idE2 =  2131296504;
	public static                       int idE3 =  2131296556;
	public static                       int idE4 =  2131296608;
	public static                       int idE5 =  2131296660;
	public static                       int idE6 =  2131296785;
	public static                       int idE7 =  2131296900;
	public static                       int idE8 =  2131297035;
	public static                       int idE9 =  2131297234;

	/**
	 * Every F field is its E counterpart plus one, across all ten digits.
	 */
	public static                       int idF0 =  2131296401;
	public static                       int idF1 =  2131296453;
	public static                       int idF2 =  2131296505;
	public static                       int idF3 =  2131296557;
	public static                       int idF4 =  2131296609;
	public static                       int idF5 =  2131296661;
	public static                       int idF6 =  2131296786;
	public static                       int idF7 =  2131296901;
	public static                       int idF8 =  2131297036;
	public static                       int idF9 =  2131297235;

	/**
	 * idG6 is 7 above idF6 and idG8 is 2 above idF8; the other G fields add one to the F row.
	 */
	public static                       int idG0 =  2131296402;
	public static                       int idG1 =  2131296454;
	public static                       int idG2 =  2131296506;
	public static                       int idG3 =  2131296558;
	public static                       int idG4 =  2131296610;
	public static                       int idG5 =  2131296662;
	public static                       int idG6 =  2131296793;
	public static                       int idG7 =  2131296902;
	public static                       int idG8 =  2131297038;
	public static                       int idG9 =  2131297236;

	/**
	 * idH6 is 15 above idG6 and idH9 is 20 above idG9. From idH6 through idL6 the digit-6 values
	 * then run without gaps, from 2131296808 to 2131296812.
	 */
	public static                       int idH0 =  2131296403;
	public static                       int idH1 =  2131296455;
	public static                       int idH2 =  2131296507;
	public static                       int idH3 =  2131296559;
	public static                       int idH4 =  2131296611;
	public static                       int idH5 =  2131296663;
	public static                       int idH6 =  2131296808;
	public static                       int idH7 =  2131296903;
	public static                       int idH8 =  2131297039;
	public static                       int idH9 =  2131297256;

	public static                       int idI0 =  2131296404;
	public static                       int idI1 =  2131296456;
	public static                       int idI2 =  2131296508;
	public static                       int idI3 =  2131296560;
	public static                       int idI4 =  2131296612;
	public static                       int idI5 =  2131296664;
	public static                       int idI6 =  2131296809;
	public static                       int idI7 =  2131296904;
	public static                       int idI8 =  2131297040;
	public static                       int idI9 =  2131297257;

	public static                       int idJ0 =  2131296405;
	public static                       int idJ1 =  2131296457;
	public static                       int idJ2 =  2131296509;
	public static                       int idJ3 =  2131296561;
	public static                       int idJ4 =  2131296613;
	public static                       int idJ5 =  2131296665;
	public static                       int idJ6 =  2131296810;
	public static                       int idJ7 =  2131296905;
	public static                       int idJ8 =  2131297048;
	public static                       int idJ9 =  2131297258;

	/**
	 * Only idK8 moves by more than one from the J row, sitting 2 above idJ8. idH9 through idK9 run
	 * from 2131297256 to 2131297259 without gaps.
	 */
	public static                       int idK0 =  2131296406;
	public static                       int idK1 =  2131296458;
	public static                       int idK2 =  2131296510;
	public static                       int idK3 =  2131296562;
	public static                       int idK4 =  2131296614;
	public static                       int idK5 =  2131296666;
	public static                       int idK6 =  2131296811;
	public static                       int idK7 =  2131296906;
	public static                       int idK8 =  2131297050;
	public static                       int idK9 =  2131297259;

	/**
	 * idL8 is 9 above idK8 and idL9 is 17 above idK9; the rest add one to the K row.
	 */
	public static                       int idL0 =  2131296407;
	public static                       int idL1 =  2131296459;
	public static                       int idL2 =  2131296511;
	public static                       int idL3 =  2131296563;
	public static                       int idL4 =  2131296615;
	public static                       int idL5 =  2131296667;
	public static                       int idL6 =  2131296812;
	public static                       int idL7 =  2131296907;
	public static                       int idL8 =  2131297059;
	public static                       int idL9 =  2131297276;

	/**
	 * idM6, idM8 and idM9 step 3, 2 and 5 above the L row; digits 0 to 5 and 7 add one.
	 */
	public static                       int idM0 =  2131296408;
	public static                       int idM1 =  2131296460;
	public static                       int idM2 =  2131296512;
	public static                       int idM3 =  2131296564;
	public static                       int idM4 =  2131296616;
	public static                       int idM5 =  2131296668;
	public static                       int idM6 =  2131296815;
	public static                       int idM7 =  2131296908;
	public static                       int idM8 =  2131297061;
	public static                       int idM9 =  2131297281;

	/**
	 * Only idN8 moves by two from the M row. idM9 through idQ9 run from 2131297281 to 2131297285
	 * without gaps.
	 */
	public static                       int idN0 =  2131296409;
	public static                       int idN1 =  2131296461;
	public static                       int idN2 =  2131296513;
	public static                       int idN3 =  2131296565;
	public static                       int idN4 =  2131296617;
	public static                       int idN5 =  2131296669;
	public static                       int idN6 =  2131296816;
	public static                       int idN7 =  2131296909;
	public static                       int idN8 =  2131297063;
	public static                       int idN9 =  2131297282;

	/**
	 * idO8 is 33 above idN8, the widest step between neighbouring capitals at digit 8; the other O
	 * fields add one.
	 */
	public static                       int idO0 =  2131296410;
	public static                       int idO1 =  2131296462;
	public static                       int idO2 =  2131296514;
	public static                       int idO3 =  2131296566;
	public static                       int idO4 =  2131296618;
	public static                       int idO5 =  2131296670;
	public static                       int idO6 =  2131296817;
	public static                       int idO7 =  2131296910;
	public static                       int idO8 =  2131297096;
	public static                       int idO9 =  2131297283;

	/**
	 * idP6 is 7 above idO6; every other P field adds one to the O row.
	 */
	public static                       int idP0 =  2131296411;
	public static                       int idP1 =  2131296463;
	public static                       int idP2 =  2131296515;
	public static                       int idP3 =  2131296567;
	public static                       int idP4 =  2131296619;
	public static                       int idP5 =  2131296671;
	public static                       int idP6 =  2131296824;
	public static                       int idP7 =  2131296911;
	public static                       int idP8 =  2131297097;
	public static                       int idP9 =  2131297284;

	/**
	 * idQ6 and idQ8 sit 8 and 9 above the P row; the rest add one.
	 */
	public static                       int idQ0 =  2131296412;
	public static                       int idQ1 =  2131296464;
	public static                       int idQ2 =  2131296516;
	public static                       int idQ3 =  2131296568;
	public static                       int idQ4 =  2131296620;
	public static                       int idQ5 =  2131296672;
	public static                       int idQ6 =  2131296832;
	public static                       int idQ7 =  2131296912;
	public static                       int idQ8 =  2131297106;
	public static                       int idQ9 =  2131297285;

	/**
	 * idR6 is 11 above idQ6 and idR9 is 6 above idQ9; the other R fields add one.
	 */
	public static                       int idR0 =  2131296413;
	public static                       int idR1 =  2131296465;
	public static                       int idR2 =  2131296517;
	public static                       int idR3 =  2131296569;
	public static                       int idR4 =  2131296621;
	public static                       int idR5 =  2131296673;
	public static                       int idR6 =  2131296843;
	public static                       int idR7 =  2131296913;
	public static                       int idR8 =  2131297107;
	public static                       int idR9 =  2131297291;

	/**
	 * Every S field is its R counterpart plus one.
	 */
	public static                       int idS0 =  2131296414;
	public static                       int idS1 =  2131296466;
	public static                       int idS2 =  2131296518;
	public static                       int idS3 =  2131296570;
	public static                       int idS4 =  2131296622;
	public static                       int idS5 =  2131296674;
	public static                       int idS6 =  2131296844;
	public static                       int idS7 =  2131296914;
	public static                       int idS8 =  2131297108;
	public static                       int idS9 =  2131297292;

	/**
	 * idT6 and idT8 are each 3 above the S row; the rest add one.
	 */
	public static                       int idT0 =  2131296415;
	public static                       int idT1 =  2131296467;
	public static                       int idT2 =  2131296519;
	public static                       int idT3 =  2131296571;
	public static                       int idT4 =  2131296623;
	public static                       int idT5 =  2131296675;
	public static                       int idT6 =  2131296847;
	public static                       int idT7 =  2131296915;
	public static                       int idT8 =  2131297111;
	public static                       int idT9 =  2131297293;

	/**
	 * idU6 is 2 above idT6 and idU9 is 3 above idT9; the others add one.
	 */
	public static                       int idU0 =  2131296416;
	public static                       int idU1 =  2131296468;
	public static                       int idU2 =  2131296520;
	public static                       int idU3 =  2131296572;
	public static                       int idU4 =  2131296624;
	public static                       int idU5 =  2131296676;
	public static                       int idU6 =  2131296849;
	public static                       int idU7 =  2131296916;
	public static                       int idU8 =  2131297112;
	public static                       int idU9 =  2131297296;

	/**
	 * idV6, idV8 and idV9 sit 3, 7 and 24 above the U row. From idV9 the digit-9 values run
	 * without gaps through idZ9 and on into the small rows, up to idSmallL9 at 2131297336.
	 */
	public static                       int idV0 =  2131296417;
	public static                       int idV1 =  2131296469;
	public static                       int idV2 =  2131296521;
	public static                       int idV3 =  2131296573;
	public static                       int idV4 =  2131296625;
	public static                       int idV5 =  2131296677;
	public static                       int idV6 =  2131296852;
	public static                       int idV7 =  2131296917;
	public static                       int idV8 =  2131297119;
	public static                       int idV9 =  2131297320;

	/**
	 * idW6 and idW8 sit 6 and 4 above the V row; the rest add one.
	 */
	public static                       int idW0 =  2131296418;
	public static                       int idW1 =  2131296470;
	public static                       int idW2 =  2131296522;
	public static                       int idW3 =  2131296574;
	public static                       int idW4 =  2131296626;
	public static                       int idW5 =  2131296678;
	public static                       int idW6 =  2131296858;
	public static                       int idW7 =  2131296918;
	public static                       int idW8 =  2131297123;
	public static                       int idW9 =  2131297321;

	/**
	 * idX8 is 11 above idW8 and idX6 is 2 above idW6; the others add one.
	 */
	public static                       int idX0 =  2131296419;
	public static                       int idX1 =  2131296471;
	public static                       int idX2 =  2131296523;
	public static                       int idX3 =  2131296575;
	public static                       int idX4 =  2131296627;
	public static                       int idX5 =  2131296679;
	public static                       int idX6 =  2131296860;
	public static                       int idX7 =  2131296919;
	public static                       int idX8 =  2131297134;
	public static                       int idX9 =  2131297322;

	/**
	 * idY8 is 2 above idX8; apart from digit 5, the other Y fields add one to the X row.
	 */
	public static                       int idY0 =  2131296420;
	public static                       int idY1 =  2131296472;
	public static                       int idY2 =  2131296524;
	public static                       int idY3 =  2131296576;
	public static                       int idY4 =  2131296628;
	/**
	 * The gap-free digit-5 run from idA5 to idX5, 2131296656 to 2131296679, ends here, because
	 * idY5 is 14 higher.
	 */
	public static                       int idY5 =  2131296693;
	public static                       int idY6 =  2131296861;
	public static                       int idY7 =  2131296920;
	public static                       int idY8 =  2131297136;
	public static                       int idY9 =  2131297323;

	/**
	 * idZ0 at 2131296421 is the highest capital digit-0 value, and idSmallA0 follows it at
	 * 2131296422.
	 */
	public static                       int idZ0 =  2131296421;
	public static                       int idZ1 =  2131296473;
	public static                       int idZ2 =  2131296525;
	public static                       int idZ3 =  2131296577;
	public static                       int idZ4 =  2131296629;
	/**
	 * idZ5 is 12 above idY5 and idZ6 is 8 above idY6.
	 */
	public static                       int idZ5 =  2131296705;
	public static                       int idZ6 =  2131296869;
	/**
	 * idZ7 is 4 above idY7. This ends the gap-free digit-7 run from idA7 to idY7, 2131296896 to
	 * 2131296920.
	 */
	public static                       int idZ7 =  2131296924;
	public static                       int idZ8 =  2131297137;
	/**
	 * idZ9 at 2131297324 is the highest capital value, and idSmallA9 is one above it.
	 */
	public static                       int idZ9 =  2131297324;

	/**
	 * The 26 undigited small fields run without gaps from 2131296370 to 2131296395, so idSmallZ is
	 * idSmallA plus 25, and idA0 continues one above idSmallZ.
	 */
	public static                       int idSmallA = 2131296370;
	public static                       int idSmallB = 2131296371;
	public static                       int idSmallC = 2131296372;
	public static                       int idSmallD = 2131296373;
	public static                       int idSmallE = 2131296374;
	public static                       int idSmallF = 2131296375;
	public static                       int idSmallG = 2131296376;
	public static                       int idSmallH = 2131296377;
	public static                       int idSmallI = 2131296378;
	public static                       int idSmallJ = 2131296379;
	public static                       int idSmallK = 2131296380;
	public static                       int idSmallL = 2131296381;
	public static                       int idSmallM = 2131296382;
	public static                       int idSmallN = 2131296383;
	public static                       int idSmallO = 2131296384;
	public static                       int idSmallP = 2131296385;
	public static                       int idSmallQ = 2131296386;
	public static                       int idSmallR = 2131296387;
	public static                       int idSmallS = 2131296388;
	public static                       int idSmallT = 2131296389;
	public static                       int idSmallU = 2131296390;
	public static                       int idSmallV = 2131296391;
	public static                       int idSmallW = 2131296392;
	public static                       int idSmallX = 2131296393;
	public static                       int idSmallY = 2131296394;
	public static                       int idSmallZ = 2131296395;

	/**
	 * As with the capitals, each small letter has fields suffixed 0 to 9 that rise with the digit.
	 * For digits 0 to 4, both the capital and the small runs cover 26 values without gaps; for
	 * example idSmallA0 to idSmallZ0 cover 2131296422 to 2131296447, starting one above idZ0.
	 */
	public static                       int idSmallA0 =  2131296422;
	public static                       int idSmallA1 =  2131296474;
	public static                       int idSmallA2 =  2131296526;
	public static                       int idSmallA3 =  2131296578;
	public static                       int idSmallA4 =  2131296630;
	/**
	 * idSmallA5 is one above idZ5, but idSmallB5 then jumps 8 to 2131296714, so the small digit-5
	 * run has gaps.
	 */
	public static                       int idSmallA5 =  2131296706;
	/**
	 * Among digits 5 to 9, digit 6 is the only one whose small run has no gaps. idSmallA6 to
	 * idSmallZ6 cover 2131296870 to 2131296895, with idZ6 just below and idA7 just above.
	 */
	public static                       int idSmallA6 =  2131296870;
	/**
	 * idSmallA7 is 10 above idZ7, and the small digit-7 values then rise in uneven steps up to
	 * 2131297006 at idSmallZ7.
	 */
	public static                       int idSmallA7 =  2131296934;
	/**
	 * idSmallA8 at 2131297140 is 3 above idZ8.
	 */
	public static                       int idSmallA8 =  2131297140;
	public static                       int idSmallA9 =  2131297325;
	
	/**
	 * idSmallB5 is 8 above idSmallA5, idSmallB7 is 2 above idSmallA7 and idSmallB8 is 4 above
	 * idSmallA8; the other small B fields add one to the A row.
	 */
	public static                       int idSmallB0 =  2131296423;
	public static                       int idSmallB1 =  2131296475;
	public static                       int idSmallB2 =  2131296527;
	public static                       int idSmallB3 =  2131296579;
	public static                       int idSmallB4 =  2131296631;
	public static                       int idSmallB5 =  2131296714;
	public static                       int idSmallB6 =  2131296871;
	public static                       int idSmallB7 =  2131296936;
	public static                       int idSmallB8 =  2131297144;
	public static                       int idSmallB9 =  2131297326;
	
	/**
	 * Only idSmallC7 moves by more than one from the small B row, sitting 5 above idSmallB7.
	 */
	public static                       int idSmallC0 =  2131296424;
	public static                       int idSmallC1 =  2131296476;
	public static                       int idSmallC2 =  2131296528;
	public static                       int idSmallC3 =  2131296580;
	public static                       int idSmallC4 =  2131296632;
	public static                       int idSmallC5 =  2131296715;
	public static                       int idSmallC6 =  2131296872;
	public static                       int idSmallC7 =  2131296941;
	public static                       int idSmallC8 =  2131297145;
	public static                       int idSmallC9 =  2131297327;
	
	/**
	 * idSmallD5 is 7 above idSmallC5 and idSmallD8 is 3 above idSmallC8; the rest add one.
	 */
	public static                       int idSmallD0 =  2131296425;
	public static                       int idSmallD1 =  2131296477;
	public static                       int idSmallD2 =  2131296529;
	public static                       int idSmallD3 =  2131296581;
	public static                       int idSmallD4 =  2131296633;
	public static                       int idSmallD5 =  2131296722;
	public static                       int idSmallD6 =  2131296873;
	public static                       int idSmallD7 =  2131296942;
	public static                       int idSmallD8 =  2131297148;
	public static                       int idSmallD9 =  2131297328;
	
	/**
	 * Only idSmallE7 moves by more than one from the small D row, sitting 3 above idSmallD7.
	 */
	public static                       int idSmallE0 =  2131296426;
	public static                       int idSmallE1 =  2131296478;
	public static                       int idSmallE2 =  2131296530;
	public static                       int idSmallE3 =  2131296582;
	public static                       int idSmallE4 =  2131296634;
	public static                       int idSmallE5 =  2131296723;
	public static                       int idSmallE6 =  2131296874;
	public static                       int idSmallE7 =  2131296945;
	public static                       int idSmallE8 =  2131297149;
	public static                       int idSmallE9 =  2131297329;
	
	/**
	 * idSmallF7 is 10 above idSmallE7; every other small F field adds one to the E row.
	 */
	public static                       int idSmallF0 =  2131296427;
	public static                       int idSmallF1 =  2131296479;
	public static                       int idSmallF2 =  2131296531;
	public static                       int idSmallF3 =  2131296583;
	public static                       int idSmallF4 =  2131296635;
	public static                       int idSmallF5 =  2131296724;
	public static                       int idSmallF6 =  2131296875;
	public static                       int idSmallF7 =  2131296955;
	public static                       int idSmallF8 =  2131297150;
	public static                       int idSmallF9 =  2131297330;
	
	/**
	 * Every small G field is its small F counterpart plus one.
	 */
	public static                       int idSmallG0 =  2131296428;
	public static                       int idSmallG1 =  2131296480;
	public static                       int idSmallG2 =  2131296532;
	public static                       int idSmallG3 =  2131296584;
	public static                       int idSmallG4 =  2131296636;
	public static                       int idSmallG5 =  2131296725;
	public static                       int idSmallG6 =  2131296876;
	public static                       int idSmallG7 =  2131296956;
	public static                       int idSmallG8 =  2131297151;
	public static                       int idSmallG9 =  2131297331;
	
	/**
	 * idSmallH5 and idSmallH8 each sit 3 above the small G row; the rest add one.
	 */
	public static                       int idSmallH0 =  2131296429;
	public static                       int idSmallH1 =  2131296481;
	public static                       int idSmallH2 =  2131296533;
	public static                       int idSmallH3 =  2131296585;
	public static                       int idSmallH4 =  2131296637;
	public static                       int idSmallH5 =  2131296728;
	public static                       int idSmallH6 =  2131296877;
	public static                       int idSmallH7 =  2131296957;
	public static                       int idSmallH8 =  2131297154;
	public static                       int idSmallH9 =  2131297332;

	public static                       int idSmallI0 =  2131296430;
	public static                       int idSmallI1 =  2131296482;
	public static                       int idSmallI2 =  2131296534;
	public static                       int idSmallI3 =  2131296586;
	public static                       int idSmallI4 =  2131296638;
	public static                       int idSmallI5 =  2131296729;
	public static                       int idSmallI6 =  2131296878;
	public static                       int idSmallI7 =  2131296958;
	public static                       int idSmallI8 =  2131297155;
	public static                       int idSmallI9 =  2131297333;
	
	public static                       int idSmallJ0 =  2131296431;
	public static                       int idSmallJ1 =  2131296483;
	public static                       int idSmallJ2 =  2131296535;
	public static                       int idSmallJ3 =  2131296587;
	public static                       int idSmallJ4 =  2131296639;
	public static                       int idSmallJ5 =  2131296730;
	public static                       int idSmallJ6 =  2131296879;
	public static                       int idSmallJ7 =  2131296960;
	public static                       int idSmallJ8 =  2131297156;
	public static                       int idSmallJ9 =  2131297334;
	
	/**
	 * Every small K field is its small J counterpart plus one.
	 */
	public static                       int idSmallK0 =  2131296432;
	public static                       int idSmallK1 =  2131296484;
	public static                       int idSmallK2 =  2131296536;
	public static                       int idSmallK3 =  2131296588;
	public static                       int idSmallK4 =  2131296640;
	public static                       int idSmallK5 =  2131296731;
	public static                       int idSmallK6 =  2131296880;
	public static                       int idSmallK7 =  2131296961;
	public static                       int idSmallK8 =  2131297157;
	public static                       int idSmallK9 =  2131297335;
	
	/**
	 * idSmallL7 is 2 above idSmallK7, and idSmallL9 at 2131297336 closes the gap-free digit-9 run
	 * that began at idV9.
	 */
	public static                       int idSmallL0 =  2131296433;
	public static                       int idSmallL1 =  2131296485;
	public static                       int idSmallL2 =  2131296537;
	public static                       int idSmallL3 =  2131296589;
	public static                       int idSmallL4 =  2131296641;
	public static                       int idSmallL5 =  2131296732;
	public static                       int idSmallL6 =  2131296881;
	public static                       int idSmallL7 =  2131296963;
	public static                       int idSmallL8 =  2131297158;
	public static                       int idSmallL9 =  2131297336;
	
	/**
	 * idSmallM8 is 3 above idSmallL8 and idSmallM9 is 4 above idSmallL9; the rest add one.
	 */
	public static                       int idSmallM0 =  2131296434;
	public static                       int idSmallM1 =  2131296486;
	public static                       int idSmallM2 =  2131296538;
	public static                       int idSmallM3 =  2131296590;
	public static                       int idSmallM4 =  2131296642;
	public static                       int idSmallM5 =  2131296733;
	public static                       int idSmallM6 =  2131296882;
	public static                       int idSmallM7 =  2131296964;
	public static                       int idSmallM8 =  2131297161;
	public static                       int idSmallM9 =  2131297340;
	
	/**
	 * idSmallN7 and idSmallN8 are each 2 above the small M row, and idSmallN9 is 7 above
	 * idSmallM9.
	 */
	public static                       int idSmallN0 =  2131296435;
	public static                       int idSmallN1 =  2131296487;
	public static                       int idSmallN2 =  2131296539;
	public static                       int idSmallN3 =  2131296591;
	public static                       int idSmallN4 =  2131296643;
	public static                       int idSmallN5 =  2131296734;
	public static                       int idSmallN6 =  2131296883;
	public static                       int idSmallN7 =  2131296966;
	public static                       int idSmallN8 =  2131297163;
	public static                       int idSmallN9 =  2131297347;
	
	/**
	 * idSmallO5 and idSmallO8 sit 2 above the small N row; the others add one.
	 */
	public static                       int idSmallO0 =  2131296436;
	public static                       int idSmallO1 =  2131296488;
	public static                       int idSmallO2 =  2131296540;
	public static                       int idSmallO3 =  2131296592;
	public static                       int idSmallO4 =  2131296644;
	public static                       int idSmallO5 =  2131296736;
	public static                       int idSmallO6 =  2131296884;
	public static                       int idSmallO7 =  2131296967;
	public static                       int idSmallO8 =  2131297165;
	public static                       int idSmallO9 =  2131297348;
	
	/**
	 * idSmallP7 and idSmallP8 sit 2 above the small O row and idSmallP9 sits 3 above; the rest add
	 * one.
	 */
	public static                       int idSmallP0 =  2131296437;
	public static                       int idSmallP1 =  2131296489;
	public static                       int idSmallP2 =  2131296541;
	public static                       int idSmallP3 =  2131296593;
	public static                       int idSmallP4 =  2131296645;
	public static                       int idSmallP5 =  2131296737;
	public static                       int idSmallP6 =  2131296885;
	public static                       int idSmallP7 =  2131296969;
	public static                       int idSmallP8 =  2131297167;
	public static                       int idSmallP9 =  2131297351;
	
	/**
	 * idSmallQ7 and idSmallQ9 each sit 2 above the small P row; the other small Q fields add one.
	 */
	public static                       int idSmallQ0 =  2131296438;
	public static                       int idSmallQ1 =  2131296490;
	public static                       int idSmallQ2 =  2131296542;
	public static                       int idSmallQ3 =  2131296594;
	public static                       int idSmallQ4 =  2131296646;
	public static                       int idSmallQ5 =  2131296738;
	public static                       int idSmallQ6 =  2131296886;
	public static                       int idSmallQ7 =  2131296971;
	public static                       int idSmallQ8 =  2131297168;
	public static                       int idSmallQ9 =  2131297353;
	
	/**
	 * idSmallR7 is 3 above idSmallQ7 and idSmallR9 is 4 above idSmallQ9; the rest add one.
	 */
	public static                       int idSmallR0 =  2131296439;
	public static                       int idSmallR1 =  2131296491;
	public static                       int idSmallR2 =  2131296543;
	public static                       int idSmallR3 =  2131296595;
	public static                       int idSmallR4 =  2131296647;
	public static                       int idSmallR5 =  2131296739;
	public static                       int idSmallR6 =  2131296887;
	public static                       int idSmallR7 =  2131296974;
	public static                       int idSmallR8 =  2131297169;
	public static                       int idSmallR9 =  2131297357;
	
	/**
	 * Only idSmallS9 moves by more than one from the small R row, sitting 2 above idSmallR9.
	 */
	public static                       int idSmallS0 =  2131296440;
	public static                       int idSmallS1 =  2131296492;
	public static                       int idSmallS2 =  2131296544;
	public static                       int idSmallS3 =  2131296596;
	public static                       int idSmallS4 =  2131296648;
	public static                       int idSmallS5 =  2131296740;
	public static                       int idSmallS6 =  2131296888;
	public static                       int idSmallS7 =  2131296975;
	public static                       int idSmallS8 =  2131297170;
	public static                       int idSmallS9 =  2131297359;
	
	/**
	 * Only idSmallT9 moves by more than one from the small S row, sitting 3 above idSmallS9.
	 */
	public static                       int idSmallT0 =  2131296441;
	public static                       int idSmallT1 =  2131296493;
	public static                       int idSmallT2 =  2131296545;
	public static                       int idSmallT3 =  2131296597;
	public static                       int idSmallT4 =  2131296649;
	public static                       int idSmallT5 =  2131296741;
	public static                       int idSmallT6 =  2131296889;
	public static                       int idSmallT7 =  2131296976;
	public static                       int idSmallT8 =  2131297171;
	public static                       int idSmallT9 =  2131297362;
	
	/**
	 * Only idSmallU9 moves by more than one from the small T row, sitting 3 above idSmallT9.
	 */
	public static                       int idSmallU0 =  2131296442;
	public static                       int idSmallU1 =  2131296494;
	public static                       int idSmallU2 =  2131296546;
	public static                       int idSmallU3 =  2131296598;
	public static                       int idSmallU4 =  2131296650;
	public static                       int idSmallU5 =  2131296742;
	public static                       int idSmallU6 =  2131296890;
	public static                       int idSmallU7 =  2131296977;
	public static                       int idSmallU8 =  2131297172;
	public static                       int idSmallU9 =  2131297365;
	
	/**
	 * Only idSmallV7 moves by more than one from the small U row, sitting 11 above idSmallU7.
	 */
	public static                       int idSmallV0 =  2131296443;
	public static                       int idSmallV1 =  2131296495;
	public static                       int idSmallV2 =  2131296547;
	public static                       int idSmallV3 =  2131296599;
	public static                       int idSmallV4 =  2131296651;
	public static                       int idSmallV5 =  2131296743;
	public static                       int idSmallV6 =  2131296891;
	public static                       int idSmallV7 =  2131296988;
	public static                       int idSmallV8 =  2131297173;
	public static                       int idSmallV9 =  2131297366;
	
	/**
	 * Only idSmallW9 moves by more than one from the small V row, sitting 10 above idSmallV9.
	 */
	public static                       int idSmallW0 =  2131296444;
	public static                       int idSmallW1 =  2131296496;
	public static                       int idSmallW2 =  2131296548;
	public static                       int idSmallW3 =  2131296600;
	public static                       int idSmallW4 =  2131296652;
	public static                       int idSmallW5 =  2131296744;
	public static                       int idSmallW6 =  2131296892;
	public static                       int idSmallW7 =  2131296989;
	public static                       int idSmallW8 =  2131297174;
	public static                       int idSmallW9 =  2131297376;
	
	/**
	 * idSmallX5, idSmallX7 and idSmallX9 sit 3, 10 and 13 above the small W row; the rest add one.
	 */
	public static                       int idSmallX0 =  2131296445;
	public static                       int idSmallX1 =  2131296497;
	public static                       int idSmallX2 =  2131296549;
	public static                       int idSmallX3 =  2131296601;
	public static                       int idSmallX4 =  2131296653;
	public static                       int idSmallX5 =  2131296747;
	public static                       int idSmallX6 =  2131296893;
	public static                       int idSmallX7 =  2131296999;
	public static                       int idSmallX8 =  2131297175;
	public static                       int idSmallX9 =  2131297389;
	
	/**
	 * idSmallY5 is 12 above idSmallX5 and idSmallY7 is 6 above idSmallX7; the other small Y fields
	 * add one.
	 */
	public static                       int idSmallY0 =  2131296446;
	public static                       int idSmallY1 =  2131296498;
	public static                       int idSmallY2 =  2131296550;
	public static                       int idSmallY3 =  2131296602;
	public static                       int idSmallY4 =  2131296654;
	public static                       int idSmallY5 =  2131296759;
	public static                       int idSmallY6 =  2131296894;
	public static                       int idSmallY7 =  2131297005;
	public static                       int idSmallY8 =  2131297176;
	public static                       int idSmallY9 =  2131297390;
	
	/**
	 * idSmallZ5 and idSmallZ9 are 2 above the small Y row and idSmallZ8 is 8 above; the rest add
	 * one.
	 */
	public static                       int idSmallZ0 =  2131296447;
	public static                       int idSmallZ1 =  2131296499;
	public static                       int idSmallZ2 =  2131296551;
	public static                       int idSmallZ3 =  2131296603;
	public static                       int idSmallZ4 =  2131296655;
	public static                       int idSmallZ5 =  2131296761;
	public static                       int idSmallZ6 =  2131296895;
	public static                       int idSmallZ7 =  2131297006;
	public static                       int idSmallZ8 =  2131297184;
	/**
	 * At 2131297392 this is the highest literal in the class, and it closes the digit-ordered
	 * sequence of 572 distinct values.
	 */
	public static                       int idSmallZ9 =  2131297392;
	/**
	 * From here on, each field copies the R.id entry of the same name. Its value therefore follows
	 * the generated resources rather than this source. If an id is renamed or removed there, the
	 * matching line here stops compiling until it is changed too.
	 */
	public static                       int ad_container =  R.id.ad_container;
	public static                       int alarmTimeText =  R.id.alarmTimeText;
	/**
	 * button_eleven keeps the underscore spelling of its R.id name, as ad_container and
	 * layout_canvas do, unlike the camel-case names around it.
	 */
	public static                       int button_eleven =  R.id.button_eleven;
	/**
	 * cell1 to cell225 are 225 separate fields, each set from the R.id entry with the same number.
	 * Nothing in this class maps a number to its field, so any code that needs cell n has to name
	 * that field.
	 */
	public static                       int cell1 =  R.id.cell1;
	public static                       int cell2 =  R.id.cell2;
	public static                       int cell3 =  R.id.cell3;
	public static                       int cell4 =  R.id.cell4;
	public static                       int cell5 =  R.id.cell5;
	public static                       int cell6 =  R.id.cell6;
	public static                       int cell7 =  R.id.cell7;
	public static                       int cell8 =  R.id.cell8;
	public static                       int cell9 =  R.id.cell9;
	public static                       int cell10 =  R.id.cell10;
	public static                       int cell11 =  R.id.cell11;
	public static                       int cell12 =  R.id.cell12;
	public static                       int cell13 =  R.id.cell13;
	public static                       int cell14 =  R.id.cell14;
	public static                       int cell15 =  R.id.cell15;
	public static                       int cell16 =  R.id.cell16;
	public static                       int cell17 =  R.id.cell17;
	public static                       int cell18 =  R.id.cell18;
	public static                       int cell19 =  R.id.cell19;
	public static                       int cell20 =  R.id.cell20;
	public static                       int cell21 =  R.id.cell21;
	public static                       int cell22 =  R.id.cell22;
	public static                       int cell23 =  R.id.cell23;
	public static                       int cell24 =  R.id.cell24;
	public static                       int cell25 =  R.id.cell25;
	public static                       int cell26 =  R.id.cell26;
	public static                       int cell27 =  R.id.cell27;
	public static                       int cell28 =  R.id.cell28;
	public static                       int cell29 =  R.id.cell29;
	public static                       int cell30 =  R.id.cell30;
	public static                       int cell31 =  R.id.cell31;
	public static                       int cell32 =  R.id.cell32;
	public static                       int cell33 =  R.id.cell33;
	public static                       int cell34 =  R.id.cell34;
	public static                       int cell35 =  R.id.cell35;
	public static                       int cell36 =  R.id.cell36;
	public static                       int cell37 =  R.id.cell37;
	public static                       int cell38 =  R.id.cell38;
	public static                       int cell39 =  R.id.cell39;
	public static                       int cell40 =  R.id.cell40;
	public static                       int cell41 =  R.id.cell41;
	public static                       int cell42 =  R.id.cell42;
	public static                       int cell43 =  R.id.cell43;
	public static                       int cell44 =  R.id.cell44;
	public static                       int cell45 =  R.id.cell45;
	public static                       int cell46 =  R.id.cell46;
	public static                       int cell47 =  R.id.cell47;
	public static                       int cell48 =  R.id.cell48;
	public static                       int cell49 =  R.id.cell49;
	public static                       int cell50 =  R.id.cell50;
	public static                       int cell51 =  R.id.cell51;
	public static                       int cell52 =  R.id.cell52;
	public static                       int cell53 =  R.id.cell53;
	public static                       int cell54 =  R.id.cell54;
	public static                       int cell55 =  R.id.cell55;
	public static                       int cell56 =  R.id.cell56;
	public static                       int cell57 =  R.id.cell57;
	public static                       int cell58 =  R.id.cell58;
	public static                       int cell59 =  R.id.cell59;
	public static                       int cell60 =  R.id.cell60;
	public static                       int cell61 =  R.id.cell61;
	public static                       int cell62 =  R.id.cell62;
	public static                       int cell63 =  R.id.cell63;
	public static                       int cell64 =  R.id.cell64;
	public static                       int cell65 =  R.id.cell65;
	public static                       int cell66 =  R.id.cell66;
	public static                       int cell67 =  R.id.cell67;
	public static                       int cell68 =  R.id.cell68;
	public static                       int cell69 =  R.id.cell69;
	public static                       int cell70 =  R.id.cell70;
	public static                       int cell71 =  R.id.cell71;
	public static                       int cell72 =  R.id.cell72;
	public static                       int cell73 =  R.id.cell73;
	public static                       int cell74 =  R.id.cell74;
	public static                       int cell75 =  R.id.cell75;
	public static                       int cell76 =  R.id.cell76;
	public static                       int cell77 =  R.id.cell77;
	public static                       int cell78 =  R.id.cell78;
	public static                       int cell79 =  R.id.cell79;
	public static                       int cell80 =  R.id.cell80;
	public static                       int cell81 =  R.id.cell81;
	public static                       int cell82 =  R.id.cell82;
	public static                       int cell83 =  R.id.cell83;
	public static                       int cell84 =  R.id.cell84;
	public static                       int cell85 =  R.id.cell85;
	public static                       int cell86 =  R.id.cell86;
	public static                       int cell87 =  R.id.cell87;
	public static                       int cell88 =  R.id.cell88;
	public static                       int cell89 =  R.id.cell89;
	public static                       int cell90 =  R.id.cell90;
	public static                       int cell91 =  R.id.cell91;
	public static                       int cell92 =  R.id.cell92;
	public static                       int cell93 =  R.id.cell93;
	public static                       int cell94 =  R.id.cell94;
	public static                       int cell95 =  R.id.cell95;
	public static                       int cell96 =  R.id.cell96;
	public static                       int cell97 =  R.id.cell97;
	public static                       int cell98 =  R.id.cell98;
	public static                       int cell99 =  R.id.cell99;
	/**
	 * From cell100 onward, the numbers in the names carry no leading zeros, so a plain text sort
	 * places cell100 between cell10 and cell11, unlike the numeric order used here.
	 */
	public static                       int cell100 =  R.id.cell100;
	public static                       int cell101 =  R.id.cell101;
	public static                       int cell102 =  R.id.cell102;
	public static                       int cell103 =  R.id.cell103;
	public static                       int cell104 =  R.id.cell104;
	public static                       int cell105 =  R.id.cell105;
	public static                       int cell106 =  R.id.cell106;
	public static                       int cell107 =  R.id.cell107;
	public static                       int cell108 =  R.id.cell108;
	public static                       int cell109 =  R.id.cell109;
	public static                       int cell110 =  R.id.cell110;
	public static                       int cell111 =  R.id.cell111;
	public static                       int cell112 =  R.id.cell112;
	public static                       int cell113 =  R.id.cell113;
	public static                       int cell114 =  R.id.cell114;
	public static                       int cell115 =  R.id.cell115;
	public static                       int cell116 =  R.id.cell116;
	public static                       int cell117 =  R.id.cell117;
	public static                       int cell118 =  R.id.cell118;
	public static                       int cell119 =  R.id.cell119;
	public static                       int cell120 =  R.id.cell120;
	public static                       int cell121 =  R.id.cell121;
	public static                       int cell122 =  R.id.cell122;
	public static                       int cell123 =  R.id.cell123;
	public static                       int cell124 =  R.id.cell124;
	public static                       int cell125 =  R.id.cell125;
	public static                       int cell126 =  R.id.cell126;
	public static                       int cell127 =  R.id.cell127;
	public static                       int cell128 =  R.id.cell128;
	public static                       int cell129 =  R.id.cell129;
	public static                       int cell130 =  R.id.cell130;
	public static                       int cell131 =  R.id.cell131;
	public static                       int cell132 =  R.id.cell132;
	public static                       int cell133 =  R.id.cell133;
	public static                       int cell134 =  R.id.cell134;
	public static                       int cell135 =  R.id.cell135;
	public static                       int cell136 =  R.id.cell136;
	public static                       int cell137 =  R.id.cell137;
	public static                       int cell138 =  R.id.cell138;
	public static                       int cell139 =  R.id.cell139;
	public static                       int cell140 =  R.id.cell140;
	public static                       int cell141 =  R.id.cell141;
	public static                       int cell142 =  R.id.cell142;
	public static                       int cell143 =  R.id.cell143;
	public static                       int cell144 =  R.id.cell144;
	public static                       int cell145 =  R.id.cell145;
	public static                       int cell146 =  R.id.cell146;
	public static                       int cell147 =  R.id.cell147;
	public static                       int cell148 =  R.id.cell148;
	public static                       int cell149 =  R.id.cell149;
	public static                       int cell150 =  R.id.cell150;
	public static                       int cell151 =  R.id.cell151;
	public static                       int cell152 =  R.id.cell152;
	public static                       int cell153 =  R.id.cell153;
	public static                       int cell154 =  R.id.cell154;
	public static                       int cell155 =  R.id.cell155;
	public static                       int cell156 =  R.id.cell156;
	public static                       int cell157 =  R.id.cell157;
	public static                       int cell158 =  R.id.cell158;
	public static                       int cell159 =  R.id.cell159;
	public static                       int cell160 =  R.id.cell160;
	public static                       int cell161 =  R.id.cell161;
	public static                       int cell162 =  R.id.cell162;
	public static                       int cell163 =  R.id.cell163;
	public static                       int cell164 =  R.id.cell164;
	public static                       int cell165 =  R.id.cell165;
	public static                       int cell166 =  R.id.cell166;
	public static                       int cell167 =  R.id.cell167;
	public static                       int cell168 =  R.id.cell168;
	public static                       int cell169 =  R.id.cell169;
	public static                       int cell170 =  R.id.cell170;
	public static                       int cell171 =  R.id.cell171;
	public static                       int cell172 =  R.id.cell172;
	public static                       int cell173 =  R.id.cell173;
	public static                       int cell174 =  R.id.cell174;
	public static                       int cell175 =  R.id.cell175;
	public static                       int cell176 =  R.id.cell176;
	public static                       int cell177 =  R.id.cell177;
	public static                       int cell178 =  R.id.cell178;
	public static                       int cell179 =  R.id.cell179;
	public static                       int cell180 =  R.id.cell180;
	public static                       int cell181 =  R.id.cell181;
	public static                       int cell182 =  R.id.cell182;
	public static                       int cell183 =  R.id.cell183;
	public static                       int cell184 =  R.id.cell184;
	public static                       int cell185 =  R.id.cell185;
	public static                       int cell186 =  R.id.cell186;
	public static                       int cell187 =  R.id.cell187;
	public static                       int cell188 =  R.id.cell188;
	public static                       int cell189 =  R.id.cell189;
	public static                       int cell190 =  R.id.cell190;
	public static                       int cell191 =  R.id.cell191;
	public static                       int cell192 =  R.id.cell192;
	public static                       int cell193 =  R.id.cell193;
	public static                       int cell194 =  R.id.cell194;
	public static                       int cell195 =  R.id.cell195;
	public static                       int cell196 =  R.id.cell196;
	public static                       int cell197 =  R.id.cell197;
	public static                       int cell198 =  R.id.cell198;
	public static                       int cell199 =  R.id.cell199;
	public static                       int cell200 =  R.id.cell200;
	public static                       int cell201 =  R.id.cell201;
	public static                       int cell202 =  R.id.cell202;
	public static                       int cell203 =  R.id.cell203;
	public static                       int cell204 =  R.id.cell204;
	public static                       int cell205 =  R.id.cell205;
	public static                       int cell206 =  R.id.cell206;
	public static                       int cell207 =  R.id.cell207;
	public static                       int cell208 =  R.id.cell208;
	public static                       int cell209 =  R.id.cell209;
	public static                       int cell210 =  R.id.cell210;
	public static                       int cell211 =  R.id.cell211;
	public static                       int cell212 =  R.id.cell212;
	public static                       int cell213 =  R.id.cell213;
	public static                       int cell214 =  R.id.cell214;
	public static                       int cell215 =  R.id.cell215;
	public static                       int cell216 =  R.id.cell216;
	public static                       int cell217 =  R.id.cell217;
	public static                       int cell218 =  R.id.cell218;
	public static                       int cell219 =  R.id.cell219;
	public static                       int cell220 =  R.id.cell220;
	public static                       int cell221 =  R.id.cell221;
	public static                       int cell222 =  R.id.cell222;
	public static                       int cell223 =  R.id.cell223;
	public static                       int cell224 =  R.id.cell224;
	/**
	 * cell225 is the last numbered cell field; past it, fields are in alphabetical order by name,
	 * which makes a given id easy to find.
	 */
	public static                       int cell225 =  R.id.cell225;
	/**
	 * These five count-prefixed fields copy their R.id entries name for name.
	 */
	public static                       int countCloseButton =  R.id.countCloseButton;
	public static                       int countDialogTitle =  R.id.countDialogTitle;
	public static                       int countMoreAppsButton =  R.id.countMoreAppsButton;
	public static                       int countPlayAgainButton =  R.id.countPlayAgainButton;
	public static                       int countWhatsappButton =  R.id.countWhatsappButton;
	/**
	 * These seven exit-prefixed fields copy their R.id entries name for name.
	 */
	public static                       int exitAdView =  R.id.exitAdView;
	public static                       int exitFeedbackButton =  R.id.exitFeedbackButton;
	public static                       int exitNoButton =  R.id.exitNoButton;
	public static                       int exitRateButton =  R.id.exitRateButton;
	public static                       int exitTitle =  R.id.exitTitle;
	public static                       int exitWhatsappButton =  R.id.exitWhatsappButton;
	public static                       int exitYesButton =  R.id.exitYesButton;
	public static                       int footerText =  R.id.footerText;
	/**
	 * These eight fields have R.id names that themselves begin with id, and like the rest they are
	 * copied name for name.
	 */
	public static                       int idBottomBarLayout =  R.id.idBottomBarLayout;
	public static                       int idCountLabelText =  R.id.idCountLabelText;
	public static                       int idDurationText =  R.id.idDurationText;
	public static                       int idElapsedLabel =  R.id.idElapsedLabel;
	public static                       int idFirstLineLeft =  R.id.idFirstLineLeft;
	public static                       int idFirstLineRight =  R.id.idFirstLineRight;
	public static                       int idFourthText =  R.id.idFourthText;
	public static                       int idRootLayout =  R.id.idRootLayout;
	/**
	 * These five intro-prefixed fields copy their R.id entries.
	 */
	public static                       int introLanguageButton =  R.id.introLanguageButton;
	public static                       int introStartButton =  R.id.introStartButton;
	public static                       int introSubtitle =  R.id.introSubtitle;
	public static                       int introTitle =  R.id.introTitle;
	public static                       int introUseButton =  R.id.introUseButton;
	/**
	 * These three jaap-prefixed fields copy their R.id entries.
	 */
	public static                       int jaapProgressText =  R.id.jaapProgressText;
	public static                       int jaapStartLayout =  R.id.jaapStartLayout;
	public static                       int jaapStopLayout =  R.id.jaapStopLayout;
	public static                       int layout_canvas =  R.id.layout_canvas;
	public static                       int mantraSpinner =  R.id.mantraSpinner;
	public static                       int moreAppsText =  R.id.moreAppsText;
	/**
	 * These three notification-prefixed fields copy their R.id entries.
	 */
	public static                       int notificationCloseButton =  R.id.notificationCloseButton;
	public static                       int notificationInfoText =  R.id.notificationInfoText;
	public static                       int notificationTitle =  R.id.notificationTitle;
	public static                       int quoteCheckbox =  R.id.quoteCheckbox;
	/**
	 * These eleven result-prefixed fields copy their R.id entries, including four numbered
	 * resultLine fields.
	 */
	public static                       int resultCloseButton =  R.id.resultCloseButton;
	public static                       int resultHomeButton =  R.id.resultHomeButton;
	public static                       int resultLanguageButton =  R.id.resultLanguageButton;
	public static                       int resultLine1 =  R.id.resultLine1;
	public static                       int resultLine2 =  R.id.resultLine2;
	public static                       int resultLine3 =  R.id.resultLine3;
	public static                       int resultLine4 =  R.id.resultLine4;
	public static                       int resultNote =  R.id.resultNote;
	public static                       int resultNumber =  R.id.resultNumber;
	public static                       int resultSubtitle =  R.id.resultSubtitle;
	public static                       int resultTitle =  R.id.resultTitle;
	public static                       int startJaapButton =  R.id.startJaapButton;
	public static                       int stopJaapButton =  R.id.stopJaapButton;
	public static                       int timeSpinner =  R.id.timeSpinner;
	/**
	 * This is the last field of the class; like every field above, any code can reassign it.
	 */
	public static                       int totalCountText =  R.id.totalCountText;

}
