/*
 * Builds a fixed list of 148 rules and adds them to a Registry that the caller passes in, one rule
 * for each HolderN/TargetN pair, in numeric order from 1 to 148. Each rule comes from Rules.wrap,
 * given an Entry made of the class handle that Classes.of returns for TargetN, the shared
 * HolderN.instance and the constant 1, with the registry as its second argument. A rule goes into
 * the registry only if the registry reports itself active at that moment. apply is the Transform
 * entry point: it casts its argument to Registry and hands it to register. The static instance is
 * the ready-made object, built with 1.
 */
package app.batch;

import kotlin.Unit;

/**
 * Declares no instance fields of its own, so register and apply work only on the registry they are
 * given. One object can serve any number of registries, one after another, without carrying
 * anything between the calls.
 */
public final class CheckRegistry extends CheckBase implements Transform {
    /**
     * Shared ready-made object, built once when CheckRegistry is initialized, with the constant 1
     * passed up to CheckBase. The constructor is public, so code can still build other instances
     * with other values.
     */
    public static final CheckRegistry instance = new CheckRegistry(1);

    /**
     * Runs 148 blocks of the same shape in order. Each block reads a holder, builds and wraps an
     * Entry, then registers the rule if s1 is active. The method keeps no record of earlier calls,
     * so a second call repeats all 148 wrap calls and register attempts. If s1 is null, Rules.wrap
     * receives the null first, and the s1.isActive() call right after it throws
     * NullPointerException unless wrap has already thrown. Either way no rule is registered.
     */
    public final void register(Registry s1) {
        // Reading a static field that holds an object starts class initialization of Holder1 the
        // first time it happens in the JVM. The first call to register can therefore run the
        // static initializers of Holder1 to Holder148 one by one, in this order, between the
        // registrations.
        final Holder1 t1 = Holder1.instance;
        // The class literal Target1.class does not initialize Target1. Only Classes.of sees the
        // class object. Rules.wrap runs before the activity check, so the rule is built and
        // wrapped with s1 even when it is then thrown away.
        Rule r1 = Rules.wrap(new Entry(Classes.of(Target1.class), t1, 1), s1);
        // The check is made again for each rule and is not taken once at the top of the method. A
        // change in the registry's state during the run affects only the blocks that come after
        // it.
        if (s1.isActive()) {
            // Rules reach the registry in the same order as the blocks: Target1's rule first and
            // Target148's last. Moving a block changes its place in that order.
            s1.register(r1);
        }
        final Holder2 t2 = Holder2.instance;
        Rule r2 = Rules.wrap(new Entry(Classes.of(Target2.class), t2, 1), s1);
        // Worked case: suppose isActive returns true through block 40 and then false from block 41
        // onward, for example because a wrap or register call changed the registry. Rules 1 to 40
        // stay registered. Rules 41 to 148 are still built by Rules.wrap and then dropped.
        if (s1.isActive()) {
            s1.register(r2);
        }
        final Holder3 t3 = Holder3.instance;
        // If Rules.wrap or s1.register throws in a block, the method stops there. Say it throws in
        // block 21: rules 1 to 20 stay in the registry, and blocks 22 to 148 never run. Nothing
        // here catches the exception or undoes the earlier registrations.
        Rule r3 = Rules.wrap(new Entry(Classes.of(Target3.class), t3, 1), s1);
        if (s1.isActive()) {
            s1.register(r3);
        }
        final Holder4 t4 = Holder4.instance;
        // The third Entry argument is the literal 1 in every one of the 148 blocks. Giving one
        // target a different value means editing only that block's Entry call.
        Rule r4 = Rules.wrap(new Entry(Classes.of(Target4.class), t4, 1), s1);
        if (s1.isActive()) {
            s1.register(r4);
        }
        // Only the shared index ties Holder6 to Target6 in the next line. Copying a block and
        // updating only one of the two names would pair a holder with the wrong target class.
        final Holder5 t5 = Holder5.instance;
        Rule r5 = Rules.wrap(new Entry(Classes.of(Target5.class), t5, 1), s1);
        if (s1.isActive()) {
            s1.register(r5);
        }
        // Each tN and rN is used only inside its own block, but all of them stay in scope until
        // the method ends. A new block needs fresh names so that it does not clash with an
        // existing local.
        final Holder6 t6 = Holder6.instance;
        Rule r6 = Rules.wrap(new Entry(Classes.of(Target6.class), t6, 1), s1);
        if (s1.isActive()) {
            s1.register(r6);
        }
        final Holder7 t7 = Holder7.instance;
        Rule r7 = Rules.wrap(new Entry(Classes.of(Target7.class), t7, 1), s1);
        if (s1.isActive()) {
            s1.register(r7);
        }
        final Holder8 t8 = Holder8.instance;
        Rule r8 = Rules.wrap(new Entry(Classes.of(Target8.class), t8, 1), s1);
        if (s1.isActive()) {
            s1.register(r8);
        }
        // Worked case: if the registry is inactive for the whole run, this method makes 148
        // Rules.wrap calls and 148 isActive calls, and it makes no register calls.
        final Holder9 t9 = Holder9.instance;
        Rule r9 = Rules.wrap(new Entry(Classes.of(Target9.class), t9, 1), s1);
        if (s1.isActive()) {
            s1.register(r9);
        }
        final Holder10 t10 = Holder10.instance;
        Rule r10 = Rules.wrap(new Entry(Classes.of(Target10.class), t10, 1), s1);
        if (s1.isActive()) {
            s1.register(r10);
        }
        final Holder11 t11 = Holder11.instance;
        Rule r11 = Rules.wrap(new Entry(Classes.of(Target11.class), t11, 1), s1);
        if (s1.isActive()) {
            s1.register(r11);
        }
        final Holder12 t12 = Holder12.instance;
        Rule r12 = Rules.wrap(new Entry(Classes.of(Target12.class), t12, 1), s1);
        if (s1.isActive()) {
            s1.register(r12);
        }
        final Holder13 t13 = Holder13.instance;
        Rule r13 = Rules.wrap(new Entry(Classes.of(Target13.class), t13, 1), s1);
        if (s1.isActive()) {
            s1.register(r13);
        }
        final Holder14 t14 = Holder14.instance;
        Rule r14 = Rules.wrap(new Entry(Classes.of(Target14.class), t14, 1), s1);
        if (s1.isActive()) {
            s1.register(r14);
        }
        final Holder15 t15 = Holder15.instance;
        Rule r15 = Rules.wrap(new Entry(Classes.of(Target15.class), t15, 1), s1);
        if (s1.isActive()) {
            s1.register(r15);
        }
        final Holder16 t16 = Holder16.instance;
        Rule r16 = Rules.wrap(new Entry(Classes.of(Target16.class), t16, 1), s1);
        if (s1.isActive()) {
            s1.register(r16);
        }
        final Holder17 t17 = Holder17.instance;
        Rule r17 = Rules.wrap(new Entry(Classes.of(Target17.class), t17, 1), s1);
        if (s1.isActive()) {
            s1.register(r17);
        }
        final Holder18 t18 = Holder18.instance;
        Rule r18 = Rules.wrap(new Entry(Classes.of(Target18.class), t18, 1), s1);
        if (s1.isActive()) {
            s1.register(r18);
        }
        // The number of rules that one call registers is the number of blocks that find isActive
        // true. It ranges from 0 to 148 and depends only on the registry's state as each block
        // reaches its check.
        final Holder19 t19 = Holder19.instance;
        Rule r19 = Rules.wrap(new Entry(Classes.of(Target19.class), t19, 1), s1);
        if (s1.isActive()) {
            s1.register(r19);
        }
        final Holder20 t20 = Holder20.instance;
        Rule r20 = Rules.wrap(new Entry(Classes.of(Target20.class), t20, 1), s1);
        if (s1.isActive()) {
            s1.register(r20);
        }
        final Holder21 t21 = Holder21.instance;
        Rule r21 = Rules.wrap(new Entry(Classes.of(Target21.class), t21, 1), s1);
        if (s1.isActive()) {
            s1.register(r21);
        }
        final Holder22 t22 = Holder22.instance;
        Rule r22 = Rules.wrap(new Entry(Classes.of(Target22.class), t22, 1), s1);
        if (s1.isActive()) {
            s1.register(r22);
        }
        final Holder23 t23 = Holder23.instance;
        Rule r23 = Rules.wrap(new Entry(Classes.of(Target23.class), t23, 1), s1);
        if (s1.isActive()) {
            s1.register(r23);
        }
        final Holder24 t24 = Holder24.instance;
        Rule r24 = Rules.wrap(new Entry(Classes.of(Target24.class), t24, 1), s1);
        if (s1.isActive()) {
            s1.register(r24);
        }
        final Holder25 t25 = Holder25.instance;
        Rule r25 = Rules.wrap(new Entry(Classes.of(Target25.class), t25, 1), s1);
        if (s1.isActive()) {
            s1.register(r25);
        }
        final Holder26 t26 = Holder26.instance;
        Rule r26 = Rules.wrap(new Entry(Classes.of(Target26.class), t26, 1), s1);
        if (s1.isActive()) {
            s1.register(r26);
        }
        final Holder27 t27 = Holder27.instance;
        Rule r27 = Rules.wrap(new Entry(Classes.of(Target27.class), t27, 1), s1);
        if (s1.isActive()) {
            s1.register(r27);
        }
        final Holder28 t28 = Holder28.instance;
        Rule r28 = Rules.wrap(new Entry(Classes.of(Target28.class), t28, 1), s1);
        if (s1.isActive()) {
            s1.register(r28);
        }
        final Holder29 t29 = Holder29.instance;
        Rule r29 = Rules.wrap(new Entry(Classes.of(Target29.class), t29, 1), s1);
        if (s1.isActive()) {
            s1.register(r29);
        }
        final Holder30 t30 = Holder30.instance;
        Rule r30 = Rules.wrap(new Entry(Classes.of(Target30.class), t30, 1), s1);
        if (s1.isActive()) {
            s1.register(r30);
        }
        final Holder31 t31 = Holder31.instance;
        Rule r31 = Rules.wrap(new Entry(Classes.of(Target31.class), t31, 1), s1);
        if (s1.isActive()) {
            s1.register(r31);
        }
        final Holder32 t32 = Holder32.instance;
        Rule r32 = Rules.wrap(new Entry(Classes.of(Target32.class), t32, 1), s1);
        if (s1.isActive()) {
            s1.register(r32);
        }
        final Holder33 t33 = Holder33.instance;
        Rule r33 = Rules.wrap(new Entry(Classes.of(Target33.class), t33, 1), s1);
        if (s1.isActive()) {
            s1.register(r33);
        }
        final Holder34 t34 = Holder34.instance;
        Rule r34 = Rules.wrap(new Entry(Classes.of(Target34.class), t34, 1), s1);
        if (s1.isActive()) {
            s1.register(r34);
        }
        final Holder35 t35 = Holder35.instance;
        Rule r35 = Rules.wrap(new Entry(Classes.of(Target35.class), t35, 1), s1);
        if (s1.isActive()) {
            s1.register(r35);
        }
        final Holder36 t36 = Holder36.instance;
        Rule r36 = Rules.wrap(new Entry(Classes.of(Target36.class), t36, 1), s1);
        if (s1.isActive()) {
            s1.register(r36);
        }
        final Holder37 t37 = Holder37.instance;
        Rule r37 = Rules.wrap(new Entry(Classes.of(Target37.class), t37, 1), s1);
        if (s1.isActive()) {
            s1.register(r37);
        }
        final Holder38 t38 = Holder38.instance;
        Rule r38 = Rules.wrap(new Entry(Classes.of(Target38.class), t38, 1), s1);
        if (s1.isActive()) {
            s1.register(r38);
        }
        final Holder39 t39 = Holder39.instance;
        Rule r39 = Rules.wrap(new Entry(Classes.of(Target39.class), t39, 1), s1);
        if (s1.isActive()) {
            s1.register(r39);
        }
        final Holder40 t40 = Holder40.instance;
        Rule r40 = Rules.wrap(new Entry(Classes.of(Target40.class), t40, 1), s1);
        if (s1.isActive()) {
            s1.register(r40);
        }
        final Holder41 t41 = Holder41.instance;
        Rule r41 = Rules.wrap(new Entry(Classes.of(Target41.class), t41, 1), s1);
        if (s1.isActive()) {
            s1.register(r41);
        }
        final Holder42 t42 = Holder42.instance;
        Rule r42 = Rules.wrap(new Entry(Classes.of(Target42.class), t42, 1), s1);
        if (s1.isActive()) {
            s1.register(r42);
        }
        final Holder43 t43 = Holder43.instance;
        Rule r43 = Rules.wrap(new Entry(Classes.of(Target43.class), t43, 1), s1);
        if (s1.isActive()) {
            s1.register(r43);
        }
        final Holder44 t44 = Holder44.instance;
        Rule r44 = Rules.wrap(new Entry(Classes.of(Target44.class), t44, 1), s1);
        if (s1.isActive()) {
            s1.register(r44);
        }
        final Holder45 t45 = Holder45.instance;
        Rule r45 = Rules.wrap(new Entry(Classes.of(Target45.class), t45, 1), s1);
        if (s1.isActive()) {
            s1.register(r45);
        }
        final Holder46 t46 = Holder46.instance;
        Rule r46 = Rules.wrap(new Entry(Classes.of(Target46.class), t46, 1), s1);
        if (s1.isActive()) {
            s1.register(r46);
        }
        final Holder47 t47 = Holder47.instance;
        Rule r47 = Rules.wrap(new Entry(Classes.of(Target47.class), t47, 1), s1);
        if (s1.isActive()) {
            s1.register(r47);
        }
        final Holder48 t48 = Holder48.instance;
        Rule r48 = Rules.wrap(new Entry(Classes.of(Target48.class), t48, 1), s1);
        if (s1.isActive()) {
            s1.register(r48);
        }
        final Holder49 t49 = Holder49.instance;
        Rule r49 = Rules.wrap(new Entry(Classes.of(Target49.class), t49, 1), s1);
        if (s1.isActive()) {
            s1.register(r49);
        }
        // Each block is independent of the others: no block reads a value that another block
        // computed. Removing a block affects only its own target, and the indices do not need to
        // stay contiguous.
        final Holder50 t50 = Holder50.instance;
        Rule r50 = Rules.wrap(new Entry(Classes.of(Target50.class), t50, 1), s1);
        if (s1.isActive()) {
            s1.register(r50);
        }
        final Holder51 t51 = Holder51.instance;
        Rule r51 = Rules.wrap(new Entry(Classes.of(Target51.class), t51, 1), s1);
        if (s1.isActive()) {
            s1.register(r51);
        }
        final Holder52 t52 = Holder52.instance;
        Rule r52 = Rules.wrap(new Entry(Classes.of(Target52.class), t52, 1), s1);
        if (s1.isActive()) {
            s1.register(r52);
        }
        final Holder53 t53 = Holder53.instance;
        Rule r53 = Rules.wrap(new Entry(Classes.of(Target53.class), t53, 1), s1);
        if (s1.isActive()) {
            s1.register(r53);
        }
        final Holder54 t54 = Holder54.instance;
        Rule r54 = Rules.wrap(new Entry(Classes.of(Target54.class), t54, 1), s1);
        if (s1.isActive()) {
            s1.register(r54);
        }
        final Holder55 t55 = Holder55.instance;
        Rule r55 = Rules.wrap(new Entry(Classes.of(Target55.class), t55, 1), s1);
        if (s1.isActive()) {
            s1.register(r55);
        }
        final Holder56 t56 = Holder56.instance;
        Rule r56 = Rules.wrap(new Entry(Classes.of(Target56.class), t56, 1), s1);
        if (s1.isActive()) {
            s1.register(r56);
        }
        final Holder57 t57 = Holder57.instance;
        Rule r57 = Rules.wrap(new Entry(Classes.of(Target57.class), t57, 1), s1);
        if (s1.isActive()) {
            s1.register(r57);
        }
        final Holder58 t58 = Holder58.instance;
        Rule r58 = Rules.wrap(new Entry(Classes.of(Target58.class), t58, 1), s1);
        if (s1.isActive()) {
            s1.register(r58);
        }
        final Holder59 t59 = Holder59.instance;
        Rule r59 = Rules.wrap(new Entry(Classes.of(Target59.class), t59, 1), s1);
        if (s1.isActive()) {
            s1.register(r59);
        }
        final Holder60 t60 = Holder60.instance;
        Rule r60 = Rules.wrap(new Entry(Classes.of(Target60.class), t60, 1), s1);
        if (s1.isActive()) {
            s1.register(r60);
        }
        final Holder61 t61 = Holder61.instance;
        Rule r61 = Rules.wrap(new Entry(Classes.of(Target61.class), t61, 1), s1);
        if (s1.isActive()) {
            s1.register(r61);
        }
        final Holder62 t62 = Holder62.instance;
        Rule r62 = Rules.wrap(new Entry(Classes.of(Target62.class), t62, 1), s1);
        if (s1.isActive()) {
            s1.register(r62);
        }
        final Holder63 t63 = Holder63.instance;
        Rule r63 = Rules.wrap(new Entry(Classes.of(Target63.class), t63, 1), s1);
        if (s1.isActive()) {
            s1.register(r63);
        }
        final Holder64 t64 = Holder64.instance;
        Rule r64 = Rules.wrap(new Entry(Classes.of(Target64.class), t64, 1), s1);
        if (s1.isActive()) {
            s1.register(r64);
        }
        final Holder65 t65 = Holder65.instance;
        Rule r65 = Rules.wrap(new Entry(Classes.of(Target65.class), t65, 1), s1);
        if (s1.isActive()) {
            s1.register(r65);
        }
        final Holder66 t66 = Holder66.instance;
        Rule r66 = Rules.wrap(new Entry(Classes.of(Target66.class), t66, 1), s1);
        if (s1.isActive()) {
            s1.register(r66);
        }
        final Holder67 t67 = Holder67.instance;
        Rule r67 = Rules.wrap(new Entry(Classes.of(Target67.class), t67, 1), s1);
        if (s1.isActive()) {
            s1.register(r67);
        }
        final Holder68 t68 = Holder68.instance;
        Rule r68 = Rules.wrap(new Entry(Classes.of(Target68.class), t68, 1), s1);
        if (s1.isActive()) {
            s1.register(r68);
        }
        final Holder69 t69 = Holder69.instance;
        Rule r69 = Rules.wrap(new Entry(Classes.of(Target69.class), t69, 1), s1);
        if (s1.isActive()) {
            s1.register(r69);
        }
        final Holder70 t70 = Holder70.instance;
        Rule r70 = Rules.wrap(new Entry(Classes.of(Target70.class), t70, 1), s1);
        if (s1.isActive()) {
            s1.register(r70);
        }
        final Holder71 t71 = Holder71.instance;
        Rule r71 = Rules.wrap(new Entry(Classes.of(Target71.class), t71, 1), s1);
        if (s1.isActive()) {
            s1.register(r71);
        }
        final Holder72 t72 = Holder72.instance;
        Rule r72 = Rules.wrap(new Entry(Classes.of(Target72.class), t72, 1), s1);
        if (s1.isActive()) {
            s1.register(r72);
        }
        final Holder73 t73 = Holder73.instance;
        Rule r73 = Rules.wrap(new Entry(Classes.of(Target73.class), t73, 1), s1);
        if (s1.isActive()) {
            s1.register(r73);
        }
        final Holder74 t74 = Holder74.instance;
        Rule r74 = Rules.wrap(new Entry(Classes.of(Target74.class), t74, 1), s1);
        if (s1.isActive()) {
            s1.register(r74);
        }
        final Holder75 t75 = Holder75.instance;
        Rule r75 = Rules.wrap(new Entry(Classes.of(Target75.class), t75, 1), s1);
        if (s1.isActive()) {
            s1.register(r75);
        }
        final Holder76 t76 = Holder76.instance;
        Rule r76 = Rules.wrap(new Entry(Classes.of(Target76.class), t76, 1), s1);
        if (s1.isActive()) {
            s1.register(r76);
        }
        final Holder77 t77 = Holder77.instance;
        Rule r77 = Rules.wrap(new Entry(Classes.of(Target77.class), t77, 1), s1);
        if (s1.isActive()) {
            s1.register(r77);
        }
        final Holder78 t78 = Holder78.instance;
        Rule r78 = Rules.wrap(new Entry(Classes.of(Target78.class), t78, 1), s1);
        if (s1.isActive()) {
            s1.register(r78);
        }
        final Holder79 t79 = Holder79.instance;
        Rule r79 = Rules.wrap(new Entry(Classes.of(Target79.class), t79, 1), s1);
        if (s1.isActive()) {
            s1.register(r79);
        }
        final Holder80 t80 = Holder80.instance;
        Rule r80 = Rules.wrap(new Entry(Classes.of(Target80.class), t80, 1), s1);
        if (s1.isActive()) {
            s1.register(r80);
        }
        final Holder81 t81 = Holder81.instance;
        Rule r81 = Rules.wrap(new Entry(Classes.of(Target81.class), t81, 1), s1);
        if (s1.isActive()) {
            s1.register(r81);
        }
        final Holder82 t82 = Holder82.instance;
        Rule r82 = Rules.wrap(new Entry(Classes.of(Target82.class), t82, 1), s1);
        if (s1.isActive()) {
            s1.register(r82);
        }
        final Holder83 t83 = Holder83.instance;
        Rule r83 = Rules.wrap(new Entry(Classes.of(Target83.class), t83, 1), s1);
        if (s1.isActive()) {
            s1.register(r83);
        }
        final Holder84 t84 = Holder84.instance;
        Rule r84 = Rules.wrap(new Entry(Classes.of(Target84.class), t84, 1), s1);
        if (s1.isActive()) {
            s1.register(r84);
        }
        final Holder85 t85 = Holder85.instance;
        Rule r85 = Rules.wrap(new Entry(Classes.of(Target85.class), t85, 1), s1);
        if (s1.isActive()) {
            s1.register(r85);
        }
        final Holder86 t86 = Holder86.instance;
        Rule r86 = Rules.wrap(new Entry(Classes.of(Target86.class), t86, 1), s1);
        if (s1.isActive()) {
            s1.register(r86);
        }
        final Holder87 t87 = Holder87.instance;
        Rule r87 = Rules.wrap(new Entry(Classes.of(Target87.class), t87, 1), s1);
        if (s1.isActive()) {
            s1.register(r87);
        }
        final Holder88 t88 = Holder88.instance;
        Rule r88 = Rules.wrap(new Entry(Classes.of(Target88.class), t88, 1), s1);
        if (s1.isActive()) {
            s1.register(r88);
        }
        final Holder89 t89 = Holder89.instance;
        Rule r89 = Rules.wrap(new Entry(Classes.of(Target89.class), t89, 1), s1);
        if (s1.isActive()) {
            s1.register(r89);
        }
        final Holder90 t90 = Holder90.instance;
        Rule r90 = Rules.wrap(new Entry(Classes.of(Target90.class), t90, 1), s1);
        if (s1.isActive()) {
            s1.register(r90);
        }
        final Holder91 t91 = Holder91.instance;
        Rule r91 = Rules.wrap(new Entry(Classes.of(Target91.class), t91, 1), s1);
        if (s1.isActive()) {
            s1.register(r91);
        }
        final Holder92 t92 = Holder92.instance;
        Rule r92 = Rules.wrap(new Entry(Classes.of(Target92.class), t92, 1), s1);
        if (s1.isActive()) {
            s1.register(r92);
        }
        final Holder93 t93 = Holder93.instance;
        Rule r93 = Rules.wrap(new Entry(Classes.of(Target93.class), t93, 1), s1);
        if (s1.isActive()) {
            s1.register(r93);
        }
        final Holder94 t94 = Holder94.instance;
        Rule r94 = Rules.wrap(new Entry(Classes.of(Target94.class), t94, 1), s1);
        if (s1.isActive()) {
            s1.register(r94);
        }
        final Holder95 t95 = Holder95.instance;
        Rule r95 = Rules.wrap(new Entry(Classes.of(Target95.class), t95, 1), s1);
        if (s1.isActive()) {
            s1.register(r95);
        }
        final Holder96 t96 = Holder96.instance;
        Rule r96 = Rules.wrap(new Entry(Classes.of(Target96.class), t96, 1), s1);
        if (s1.isActive()) {
            s1.register(r96);
        }
        final Holder97 t97 = Holder97.instance;
        Rule r97 = Rules.wrap(new Entry(Classes.of(Target97.class), t97, 1), s1);
        if (s1.isActive()) {
            s1.register(r97);
        }
        final Holder98 t98 = Holder98.instance;
        Rule r98 = Rules.wrap(new Entry(Classes.of(Target98.class), t98, 1), s1);
        if (s1.isActive()) {
            s1.register(r98);
        }
        final Holder99 t99 = Holder99.instance;
        Rule r99 = Rules.wrap(new Entry(Classes.of(Target99.class), t99, 1), s1);
        if (s1.isActive()) {
            s1.register(r99);
        }
        // Each block adds to the size of this single method, and the JVM limits a method's
        // bytecode to 64 KB. A much longer list would need to be split across several methods.
        final Holder100 t100 = Holder100.instance;
        Rule r100 = Rules.wrap(new Entry(Classes.of(Target100.class), t100, 1), s1);
        if (s1.isActive()) {
            s1.register(r100);
        }
        final Holder101 t101 = Holder101.instance;
        Rule r101 = Rules.wrap(new Entry(Classes.of(Target101.class), t101, 1), s1);
        if (s1.isActive()) {
            s1.register(r101);
        }
        final Holder102 t102 = Holder102.instance;
        Rule r102 = Rules.wrap(new Entry(Classes.of(Target102.class), t102, 1), s1);
        if (s1.isActive()) {
            s1.register(r102);
        }
        final Holder103 t103 = Holder103.instance;
        Rule r103 = Rules.wrap(new Entry(Classes.of(Target103.class), t103, 1), s1);
        if (s1.isActive()) {
            s1.register(r103);
        }
        final Holder104 t104 = Holder104.instance;
        Rule r104 = Rules.wrap(new Entry(Classes.of(Target104.class), t104, 1), s1);
        if (s1.isActive()) {
            s1.register(r104);
        }
        final Holder105 t105 = Holder105.instance;
        Rule r105 = Rules.wrap(new Entry(Classes.of(Target105.class), t105, 1), s1);
        if (s1.isActive()) {
            s1.register(r105);
        }
        final Holder106 t106 = Holder106.instance;
        Rule r106 = Rules.wrap(new Entry(Classes.of(Target106.class), t106, 1), s1);
        if (s1.isActive()) {
            s1.register(r106);
        }
        final Holder107 t107 = Holder107.instance;
        Rule r107 = Rules.wrap(new Entry(Classes.of(Target107.class), t107, 1), s1);
        if (s1.isActive()) {
            s1.register(r107);
        }
        final Holder108 t108 = Holder108.instance;
        Rule r108 = Rules.wrap(new Entry(Classes.of(Target108.class), t108, 1), s1);
        if (s1.isActive()) {
            s1.register(r108);
        }
        final Holder109 t109 = Holder109.instance;
        Rule r109 = Rules.wrap(new Entry(Classes.of(Target109.class), t109, 1), s1);
        if (s1.isActive()) {
            s1.register(r109);
        }
        final Holder110 t110 = Holder110.instance;
        Rule r110 = Rules.wrap(new Entry(Classes.of(Target110.class), t110, 1), s1);
        if (s1.isActive()) {
            s1.register(r110);
        }
        final Holder111 t111 = Holder111.instance;
        Rule r111 = Rules.wrap(new Entry(Classes.of(Target111.class), t111, 1), s1);
        if (s1.isActive()) {
            s1.register(r111);
        }
        final Holder112 t112 = Holder112.instance;
        Rule r112 = Rules.wrap(new Entry(Classes.of(Target112.class), t112, 1), s1);
        if (s1.isActive()) {
            s1.register(r112);
        }
        final Holder113 t113 = Holder113.instance;
        Rule r113 = Rules.wrap(new Entry(Classes.of(Target113.class), t113, 1), s1);
        if (s1.isActive()) {
            s1.register(r113);
        }
        final Holder114 t114 = Holder114.instance;
        Rule r114 = Rules.wrap(new Entry(Classes.of(Target114.class), t114, 1), s1);
        if (s1.isActive()) {
            s1.register(r114);
        }
        final Holder115 t115 = Holder115.instance;
        Rule r115 = Rules.wrap(new Entry(Classes.of(Target115.class), t115, 1), s1);
        if (s1.isActive()) {
            s1.register(r115);
        }
        final Holder116 t116 = Holder116.instance;
        Rule r116 = Rules.wrap(new Entry(Classes.of(Target116.class), t116, 1), s1);
        if (s1.isActive()) {
            s1.register(r116);
        }
        final Holder117 t117 = Holder117.instance;
        Rule r117 = Rules.wrap(new Entry(Classes.of(Target117.class), t117, 1), s1);
        if (s1.isActive()) {
            s1.register(r117);
        }
        final Holder118 t118 = Holder118.instance;
        Rule r118 = Rules.wrap(new Entry(Classes.of(Target118.class), t118, 1), s1);
        if (s1.isActive()) {
            s1.register(r118);
        }
        final Holder119 t119 = Holder119.instance;
        Rule r119 = Rules.wrap(new Entry(Classes.of(Target119.class), t119, 1), s1);
        if (s1.isActive()) {
            s1.register(r119);
        }
        final Holder120 t120 = Holder120.instance;
        Rule r120 = Rules.wrap(new Entry(Classes.of(Target120.class), t120, 1), s1);
        if (s1.isActive()) {
            s1.register(r120);
        }
        final Holder121 t121 = Holder121.instance;
        Rule r121 = Rules.wrap(new Entry(Classes.of(Target121.class), t121, 1), s1);
        if (s1.isActive()) {
            s1.register(r121);
        }
        final Holder122 t122 = Holder122.instance;
        Rule r122 = Rules.wrap(new Entry(Classes.of(Target122.class), t122, 1), s1);
        if (s1.isActive()) {
            s1.register(r122);
        }
        final Holder123 t123 = Holder123.instance;
        Rule r123 = Rules.wrap(new Entry(Classes.of(Target123.class), t123, 1), s1);
        if (s1.isActive()) {
            s1.register(r123);
        }
        final Holder124 t124 = Holder124.instance;
        Rule r124 = Rules.wrap(new Entry(Classes.of(Target124.class), t124, 1), s1);
        if (s1.isActive()) {
            s1.register(r124);
        }
        final Holder125 t125 = Holder125.instance;
        Rule r125 = Rules.wrap(new Entry(Classes.of(Target125.class), t125, 1), s1);
        if (s1.isActive()) {
            s1.register(r125);
        }
        final Holder126 t126 = Holder126.instance;
        Rule r126 = Rules.wrap(new Entry(Classes.of(Target126.class), t126, 1), s1);
        if (s1.isActive()) {
            s1.register(r126);
        }
        final Holder127 t127 = Holder127.instance;
        Rule r127 = Rules.wrap(new Entry(Classes.of(Target127.class), t127, 1), s1);
        if (s1.isActive()) {
            s1.register(r127);
        }
        final Holder128 t128 = Holder128.instance;
        Rule r128 = Rules.wrap(new Entry(Classes.of(Target128.class), t128, 1), s1);
        if (s1.isActive()) {
            s1.register(r128);
        }
        final Holder129 t129 = Holder129.instance;
        Rule r129 = Rules.wrap(new Entry(Classes.of(Target129.class), t129, 1), s1);
        if (s1.isActive()) {
            s1.register(r129);
        }
        final Holder130 t130 = Holder130.instance;
        Rule r130 = Rules.wrap(new Entry(Classes.of(Target130.class), t130, 1), s1);
        if (s1.isActive()) {
            s1.register(r130);
        }
        final Holder131 t131 = Holder131.instance;
        Rule r131 = Rules.wrap(new Entry(Classes.of(Target131.class), t131, 1), s1);
        if (s1.isActive()) {
            s1.register(r131);
        }
        final Holder132 t132 = Holder132.instance;
        Rule r132 = Rules.wrap(new Entry(Classes.of(Target132.class), t132, 1), s1);
        if (s1.isActive()) {
            s1.register(r132);
        }
        final Holder133 t133 = Holder133.instance;
        Rule r133 = Rules.wrap(new Entry(Classes.of(Target133.class), t133, 1), s1);
        if (s1.isActive()) {
            s1.register(r133);
        }
        final Holder134 t134 = Holder134.instance;
        Rule r134 = Rules.wrap(new Entry(Classes.of(Target134.class), t134, 1), s1);
        if (s1.isActive()) {
            s1.register(r134);
        }
        final Holder135 t135 = Holder135.instance;
        Rule r135 = Rules.wrap(new Entry(Classes.of(Target135.class), t135, 1), s1);
        if (s1.isActive()) {
            s1.register(r135);
        }
        final Holder136 t136 = Holder136.instance;
        Rule r136 = Rules.wrap(new Entry(Classes.of(Target136.class), t136, 1), s1);
        if (s1.isActive()) {
            s1.register(r136);
        }
        final Holder137 t137 = Holder137.instance;
        Rule r137 = Rules.wrap(new Entry(Classes.of(Target137.class), t137, 1), s1);
        if (s1.isActive()) {
            s1.register(r137);
        }
        final Holder138 t138 = Holder138.instance;
        Rule r138 = Rules.wrap(new Entry(Classes.of(Target138.class), t138, 1), s1);
        if (s1.isActive()) {
            s1.register(r138);
        }
        final Holder139 t139 = Holder139.instance;
        Rule r139 = Rules.wrap(new Entry(Classes.of(Target139.class), t139, 1), s1);
        if (s1.isActive()) {
            s1.register(r139);
        }
        final Holder140 t140 = Holder140.instance;
        Rule r140 = Rules.wrap(new Entry(Classes.of(Target140.class), t140, 1), s1);
        if (s1.isActive()) {
            s1.register(r140);
        }
        final Holder141 t141 = Holder141.instance;
        Rule r141 = Rules.wrap(new Entry(Classes.of(Target141.class), t141, 1), s1);
        if (s1.isActive()) {
            s1.register(r141);
        }
        final Holder142 t142 = Holder142.instance;
        Rule r142 = Rules.wrap(new Entry(Classes.of(Target142.class), t142, 1), s1);
        if (s1.isActive()) {
            s1.register(r142);
        }
        final Holder143 t143 = Holder143.instance;
        Rule r143 = Rules.wrap(new Entry(Classes.of(Target143.class), t143, 1), s1);
        if (s1.isActive()) {
            s1.register(r143);
        }
        final Holder144 t144 = Holder144.instance;
        Rule r144 = Rules.wrap(new Entry(Classes.of(Target144.class), t144, 1), s1);
        if (s1.isActive()) {
            s1.register(r144);
        }
        final Holder145 t145 = Holder145.instance;
        Rule r145 = Rules.wrap(new Entry(Classes.of(Target145.class), t145, 1), s1);
        if (s1.isActive()) {
            s1.register(r145);
        }
        final Holder146 t146 = Holder146.instance;
        Rule r146 = Rules.wrap(new Entry(Classes.of(Target146.class), t146, 1), s1);
        if (s1.isActive()) {
            s1.register(r146);
        }
        final Holder147 t147 = Holder147.instance;
        Rule r147 = Rules.wrap(new Entry(Classes.of(Target147.class), t147, 1), s1);
        if (s1.isActive()) {
            s1.register(r147);
        }
        // A new rule goes in as another block of this shape. Placed after this one, it is
        // registered after Target148's rule, under the same isActive condition.
        final Holder148 t148 = Holder148.instance;
        Rule r148 = Rules.wrap(new Entry(Classes.of(Target148.class), t148, 1), s1);
        if (s1.isActive()) {
            // When this last block finishes without throwing, register returns normally. How many
            // rules went in can be seen only by asking the registry.
            s1.register(r148);
        }
    }

    /**
     * Implements the Transform entry point. The argument must be a Registry: any other type fails
     * the cast with ClassCastException before any rule is built. A null argument passes the cast
     * and then fails inside register.
     */
    @Override
    public final Object apply(Object s1) {
        register((Registry) s1);
        // The result is always Unit and never the registry, so callers learn
        // nothing from it about how many rules went in or whether the registry was inactive.
        return Unit.INSTANCE;
    }

    /**
     * Passes i straight to CheckBase. The static instance uses 1, and this class does not read the
     * value anywhere.
     */
    public CheckRegistry(int i) {
        super(i);
    }
}
